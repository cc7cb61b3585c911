/*
 * Error dialog state for a failed reminder removal: four text fields plus whether the primary CTA
 * stays enabled. It is a data class, but equals, hashCode and toString are declared explicitly, so
 * these replace the generated ones.
 */
package com.zaltelor.mobile.reminders.presentation.view.updatereminder

data class RemoveReminderErrorDialog(
    val title: String,
    val message: String,
    val positiveLabel: String,
    val negativeLabel: String,
    val isPrimaryCtaEnabled: Boolean
) : UpdateReminderViewState() {

    /**
     * Two dialogs are equal only when all four strings and the CTA flag all match.
     */
    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else {
        other is RemoveReminderErrorDialog &&
                title == other.title &&
                message == other.message &&
                positiveLabel == other.positiveLabel &&
                negativeLabel == other.negativeLabel &&
                isPrimaryCtaEnabled == other.isPrimaryCtaEnabled
    }

    /**
     * The strings are non-null, so each hashCode is called directly; the flag adds 1 or 0 last.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + positiveLabel.hashCode()
        result = 31 * result + negativeLabel.hashCode()
        result = 31 * result + (if (isPrimaryCtaEnabled) 1 else 0)
        return result
    }

    /**
     * Lists every field in declaration order.
     */
    override fun toString(): String = "RemoveReminderErrorDialog(" +
            "title=$title, " +
            "message=$message, " +
            "positiveLabel=$positiveLabel, " +
            "negativeLabel=$negativeLabel, " +
            "isPrimaryCtaEnabled=$isPrimaryCtaEnabled" +
            ")"
}
