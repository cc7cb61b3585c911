/*
 * Holds one title and description pair for loading-results copy.
 */
package com.zaltelor.mobile.productpicker.data.model

public data class LoadingResultsCopyData(val title: String, val description: String)
