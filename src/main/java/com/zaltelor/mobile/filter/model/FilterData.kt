/*
 * Sealed root of the filter models: every subclass must live in this package and module and supply
 * a nullable results-page display flag.
 */
package com.zaltelor.mobile.filter.model

sealed class FilterData {
    abstract val displayOnResultsListPage: Boolean?
}
