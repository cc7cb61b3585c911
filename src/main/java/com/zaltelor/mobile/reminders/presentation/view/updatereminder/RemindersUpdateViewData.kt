/*
 * Screen data for updating a reminder: header, product title, icon URL and placeholder, one chosen
 * period value, an optional due-date label and the primary CTA flag. It differs from the
 * set-reminder data by holding a single Int period instead of a list of rows. Equality and hashing
 * are hand-written over all seven fields.
 */
package com.zaltelor.mobile.reminders.presentation.view.updatereminder

data class RemindersUpdateViewData(
    val header: String,
    val productTitle: String,
    val productIconUrl: String,
    val productIconPlaceholder: Int,
    val productPeriodValue: Int,
    val dueDateLabel: String?,
    val isPrimaryCtaEnabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is RemindersUpdateViewData &&
                    header == other.header &&
                    productTitle == other.productTitle &&
                    productIconUrl == other.productIconUrl &&
                    productIconPlaceholder == other.productIconPlaceholder &&
                    productPeriodValue == other.productPeriodValue &&
                    dueDateLabel == other.dueDateLabel &&
                    isPrimaryCtaEnabled == other.isPrimaryCtaEnabled
        }
    }

    /**
     * Folds each field in order by 31. The two Int fields add their raw values, and a null label
     * adds 0. With header hash h, everything else zero, and the flag false, the result is h·31^6.
     */
    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + productTitle.hashCode()
        result = 31 * result + productIconUrl.hashCode()
        result = 31 * result + productIconPlaceholder
        result = 31 * result + productPeriodValue
        result = 31 * result + (dueDateLabel?.hashCode() ?: 0)
        result = 31 * result + (if (isPrimaryCtaEnabled) 1 else 0)
        return result
    }
}
