/*
 * Create-reminder screen state carrying whether the CTA is enabled and an optional due-date label.
 * It is a plain class, so equality, hashing and string form are written by hand over just these
 * two fields.
 */
package com.zaltelor.mobile.reminders.presentation.view.createreminder

class CreateReminderState(
    val isCtaEnabled: Boolean,
    val dueDateLabel: String?
) : CreateReminderViewState() {

    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else {
        other is CreateReminderState &&
                isCtaEnabled == other.isCtaEnabled &&
                dueDateLabel == other.dueDateLabel
    }

    /**
     * Starts from 1 or 0 for the flag, then mixes in the label hash. Kotlin's nullable hashCode
     * gives 0 for null, so (true, null) hashes to 31*1+0 = 31.
     */
    override fun hashCode(): Int {
        var result = if (isCtaEnabled) 1 else 0
        result = 31 * result + dueDateLabel.hashCode()
        return result
    }

    override fun toString(): String = "UpdateState(" +
            "isCtaEnabled=$isCtaEnabled, " +
            "dueDateLabel=$dueDateLabel" +
            ")"
}
