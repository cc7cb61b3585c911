/*
 * Pairs a link's display title with its URL. Neither value can be null.
 */
package com.zaltelor.mobile.design.offers.viewdata

data class LinkData(
  val linkTitle: String,
  val linkUrl: String
)
