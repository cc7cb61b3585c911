/*
 * Either a list of apply-click rows or the Empty object.
 */
package com.zaltelor.mobile.reminders.presentation.view.model

sealed class ApplyClicksState {
    data class Values(val values: List<ApplyClickValueViewData>) : ApplyClicksState()
    object Empty : ApplyClicksState()
}
