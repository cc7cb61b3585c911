/*
 * Screen data for setting a reminder: product title, icon URL and placeholder, the list of period
 * rows, an optional due-date label and the CTA flag. Equality and hashing are written by hand over
 * all six fields, and the list part relies on PeriodValueViewData's own equality.
 */
package com.zaltelor.mobile.reminders.presentation.view.createreminder

data class RemindersSetViewData(
    val productTitle: String,
    val productIconUrl: String,
    val productIconPlaceholder: Int,
    val productPeriodValues: List<PeriodValueViewData>,
    val dueDateLabel: String?,
    val isCtaEnabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is RemindersSetViewData &&
                    productTitle == other.productTitle &&
                    productIconUrl == other.productIconUrl &&
                    productIconPlaceholder == other.productIconPlaceholder &&
                    productPeriodValues == other.productPeriodValues &&
                    dueDateLabel == other.dueDateLabel &&
                    isCtaEnabled == other.isCtaEnabled
        }
    }

    override fun hashCode(): Int {
        var result = productTitle.hashCode()
        result = 31 * result + productIconUrl.hashCode()
        // The placeholder Int is added directly as its own hash, so placeholder 5 contributes 5 at
        // this step.
        result = 31 * result + productIconPlaceholder
        // Uses the list's content hash, which folds in each row's hashCode in order.
        result = 31 * result + productPeriodValues.hashCode()
        // A null label contributes 0, matching the equals check where two nulls compare equal.
        result = 31 * result + (dueDateLabel?.hashCode() ?: 0)
        result = 31 * result + (if (isCtaEnabled) 1 else 0)
        return result
    }
}
