/*
 * Stateless action object; all references point to the same single instance.
 */
package com.zaltelor.mobile.firstcreditcard.presentation.model

object RetryTapped : FirstCreditCardAction()
