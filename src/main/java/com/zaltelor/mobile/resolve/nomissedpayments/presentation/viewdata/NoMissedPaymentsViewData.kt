/*
 * Holds the heading and description strings shown on the no-missed-payments screen.
 */
package com.zaltelor.mobile.resolve.nomissedpayments.presentation.viewdata

data class NoMissedPaymentsViewData(val headingLabel: String, val descriptionLabel: String)
