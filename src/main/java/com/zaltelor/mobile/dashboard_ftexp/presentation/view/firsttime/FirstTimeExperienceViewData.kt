/*
 * Holds the screen's heading, subheading and ordered list of action cards.
 */
package com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime

data class FirstTimeExperienceViewData(
    val title: String,
    val subtitle: String,
    val actionCards: List<ActionCardViewData>
)
