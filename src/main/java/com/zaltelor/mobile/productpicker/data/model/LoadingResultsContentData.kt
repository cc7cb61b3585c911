/*
 * Pairs an image link with a list of loading-results copy entries.
 */
package com.zaltelor.mobile.productpicker.data.model

public data class LoadingResultsContentData(
  val imageUrl: String,
  val copyList: List<LoadingResultsCopyData>
)
