/*
 * Action carrying the tapped article's URL; data class equality compares only url.
 */
package com.zaltelor.mobile.firstcreditcard.presentation.model

data class LearnArticleTapped(val url: String) : FirstCreditCardAction()
