/*
 * Plain pair of title and description for one way-to-improve entry.
 */
package com.zaltelor.mobile.safetybuffer.detail

data class WaysToImproveViewData(
    val title: String,
    val description: String,
)
