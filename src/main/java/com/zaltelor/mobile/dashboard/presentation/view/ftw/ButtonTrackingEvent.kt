/*
 * Lists the events a button can send to the host activity instead of a next step.
 */
package com.zaltelor.mobile.dashboard.presentation.view.ftw

enum class ButtonTrackingEvent {
    CHECK_DETAILS,
    FINISH_NO_CREDIT,
    FINISH_WITH_CREDIT
}
