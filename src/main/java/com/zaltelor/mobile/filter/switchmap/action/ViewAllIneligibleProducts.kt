/*
 * ViewAction bundling URL, vertical and job identifiers and a vertical title as one value.
 */
package com.zaltelor.mobile.filter.switchmap.action

data class ViewAllIneligibleProducts(
    val url: String,
    val verticalId: String,
    val jobId: String,
    val overseerVerticalId: String,
    val verticalTitle: String
) : ViewAction()
