/*
 * Display data for one apply-click row, with its texts, button labels and icon.
 */
package com.zaltelor.mobile.reminders.presentation.view.model

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

data class ApplyClickValueViewData(
    val applyClickId: String,
    val title: String,
    val description: String,
    val setReminderCtaLabel: String,
    val removeReminderCtaLabel: String,
    val iconUrl: String,
    val iconPlaceholder: Int,
) : Identifiable {
    /**
     * Derived from applyClickId's hash, so equal ids give equal identifiers.
     */
    override val identifier: Long = applyClickId.hashCode().toLong()
}
