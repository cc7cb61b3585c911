/*
 * Holds the display data for one action card.
 */
package com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

data class ActionCardViewData(
    val id: String,
    val isSeen: Boolean,
    val title: String,
    val description: String?,
    val ctaLabel: String,
    val ctaDestination: String,
    val tag: TagViewData?
) : Identifiable {
    /**
     * Taken from the id string's hash, so cards with equal ids get equal identifiers.
     */
    override val identifier: Long = id.hashCode().toLong()
}
