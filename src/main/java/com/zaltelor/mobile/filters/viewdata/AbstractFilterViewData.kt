/*
 * Sealed, so the compiler can check that a when over filter kinds covers every subclass.
 */
package com.zaltelor.mobile.filters.viewdata

/**
 * A filter of the filter page (toggle, checkboxes or radio buttons), keyed by its id in the
 * applied filters.
 */
sealed class AbstractFilterViewData : FilterItem() {
    abstract val id: String
    abstract val title: String
    abstract val isDisplayOnFiltersPage: Boolean
}
