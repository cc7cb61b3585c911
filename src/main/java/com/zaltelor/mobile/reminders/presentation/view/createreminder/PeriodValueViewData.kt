/*
 * Row data for one selectable period option, carrying its number, text and selection, custom-value
 * and header flags. It exposes an identifier derived only from description, while equality and
 * hashing cover all five fields. A list can therefore treat two rows with the same description as
 * the same item and still see that their contents differ.
 */
package com.zaltelor.mobile.reminders.presentation.view.createreminder

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

data class PeriodValueViewData(
    var value: Int?,
    val description: String,
    val isSelected: Boolean,
    val isCustomValue: Boolean,
    val isHeaderVisible: Boolean
) : Identifiable {

    /**
     * Depends only on description, so it stays the same when value or the flags change; distinct
     * descriptions whose string hashes collide would share an identifier.
     */
    override val identifier: Long
        get() = description.hashCode().toLong()

    /**
     * Compares every field, including the mutable value, so reassigning value changes the result.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is PeriodValueViewData &&
                    value == other.value &&
                    description == other.description &&
                    isSelected == other.isSelected &&
                    isCustomValue == other.isCustomValue &&
                    isHeaderVisible == other.isHeaderVisible
        }
    }

    override fun hashCode(): Int {
        // The hash of a null value is 0, so a row with value null starts from 0 before the other
        // fields are folded in by 31.
        var result = value.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + (if (isCustomValue) 1 else 0)
        result = 31 * result + (if (isHeaderVisible) 1 else 0)
        return result
    }
}
