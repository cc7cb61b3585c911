package com.zaltelor.mobile.filters.viewdata

/**
 * A row of the filter page: a filter or the sorting choice.
 */
sealed class FilterItem
