/*
 * Plain enum with no data; each constant names one switchable part of the results or filter
 * screens.
 */
package com.zaltelor.mobile.offers.viewdata

/**
 * Parts of the results and filter screens that the optimised-refine experiment switches.
 */
enum class FilterOption {
    PROMOTED_FILTER,
    SORTING_ON_LIST_PAGE,
    FILTER_FUNNEL_ICON,
    FILTER_PAGE_SORTING,
    FILTER_PAGE_CLEAR
}
