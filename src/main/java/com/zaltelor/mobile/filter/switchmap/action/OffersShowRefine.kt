/*
 * ViewAction carrying URL, vertical id, vertical title and source as one value.
 */
package com.zaltelor.mobile.filter.switchmap.action

data class OffersShowRefine(
    val url: String,
    val verticalId: String,
    val verticalTitle: String,
    val source: String
) : ViewAction()
