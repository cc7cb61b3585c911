/*
 * Navigation outcomes the timeline view model emits; Navigated is the only case.
 */
package com.zaltelor.mobile.timeline.presentation.viewmodel

sealed class TimelineState {
    object Navigated: TimelineState()
}
