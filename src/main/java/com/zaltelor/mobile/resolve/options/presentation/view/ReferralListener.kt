/*
 * Callback through which option rows report the id of the option the user tapped.
 */
package com.zaltelor.mobile.resolve.options.presentation.view

interface ReferralListener {
    fun onReferralSelected(referralUid: String)
}
