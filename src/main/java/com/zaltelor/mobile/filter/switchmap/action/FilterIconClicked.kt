/*
 * ViewAction carrying a filter URL and the current result count as data.
 */
package com.zaltelor.mobile.filter.switchmap.action

data class FilterIconClicked(val filterUrl: String, val currentNumberOfResults: Int): ViewAction()
