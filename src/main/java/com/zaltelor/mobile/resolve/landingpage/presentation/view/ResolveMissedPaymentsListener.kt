/*
 * Callbacks for the view-all and something-not-right buttons in ResolveMissedPaymentsView.
 */
package com.zaltelor.mobile.resolve.landingpage.presentation.view

interface ResolveMissedPaymentsListener {
    fun onViewAllClicked()
    fun onSomethingNotRightClicked()
}
