/*
 * One selectable intent entry, in which extraReason is mutable and still counts in the data
 * class's equals and hashCode.
 */
package com.zaltelor.mobile.user_intent_capture.presentation.view.model

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

data class UserIntentViewData(
    val id: String,
    val reason: String,
    val requireExtraReason: Boolean,
    val extraReasonHint: String?,
    var extraReason: String?,
    val isSelected: Boolean
) : Identifiable {
    /**
     * Derived from the hash of id, so two different ids can map to the same identifier.
     */
    override val identifier: Long
        get() = id.hashCode().toLong()
}
