/*
 * Update-reminder screen state carrying whether the primary CTA is enabled and an optional
 * due-date label. As a plain class it supplies value equality, hashing and a string form by hand
 * over these two fields.
 */
package com.zaltelor.mobile.reminders.presentation.view.updatereminder

class UpdateReminderState(
    val isPrimaryCtaEnabled: Boolean,
    val dueDateLabel: String?
) : UpdateReminderViewState() {

    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else {
        other is UpdateReminderState &&
                isPrimaryCtaEnabled == other.isPrimaryCtaEnabled &&
                dueDateLabel == other.dueDateLabel
    }

    /**
     * Starts from 1 or 0 for the flag, then folds in the label hash by 31. A null label hashes to
     * 0, so (false, null) gives 0.
     */
    override fun hashCode(): Int {
        var result = if (isPrimaryCtaEnabled) 1 else 0
        result = 31 * result + dueDateLabel.hashCode()
        return result
    }

    override fun toString(): String = "UpdateState(" +
            "isPrimaryCtaEnabled=$isPrimaryCtaEnabled, " +
            "dueDateLabel=$dueDateLabel" +
            ")"
}
