/*
 * Display data for one reminder row: its id, texts and an Int icon.
 */
package com.zaltelor.mobile.reminders.presentation.view.model

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

data class ReminderValueViewData(
    val reminderId: String,
    val title: String,
    val description: String,
    val icon: Int
) : Identifiable {
    /**
     * Taken from reminderId's hash, so equal ids give equal identifiers.
     */
    override val identifier: Long = reminderId.hashCode().toLong()
}
