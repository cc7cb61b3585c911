/*
 * Sealed base of the screen's actions, so subclasses stay within this package and module.
 */
package com.zaltelor.mobile.firstcreditcard.presentation.model

sealed class FirstCreditCardAction
