/*
 * Wraps one required URL string, compared and copied by value as a data class.
 */
package com.zaltelor.mobile.filter.model

data class FilterUrlData(
    val url: String
)
