/*
 * Stateless action object with one shared instance, matched by identity in when.
 */
package com.zaltelor.mobile.firstcreditcard.presentation.model

object ScreenShown : FirstCreditCardAction()
