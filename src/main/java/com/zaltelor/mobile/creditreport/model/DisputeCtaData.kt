/*
 * Title and destination must be given and non-null; only the tracking map may be null.
 */
package com.zaltelor.mobile.creditreport.model

data class DisputeCtaData(
  val title: String,
  val destination: String,
  val tracking: Map<String, String>?,
)
