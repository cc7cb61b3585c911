/*
 * One titled section of the response, with an overline, a title and an ordered list of content
 * items. It sits between the top-level DTO and the card and carousel items in the tree the mapper
 * walks.
 */
package com.zaltelor.mobile.offers.nextbestaction.dto

import com.google.gson.annotations.SerializedName

class NextBestActionSectionDto {
  @SerializedName("overline")
  val overline: String? = null

  @SerializedName("title")
  val title: String? = null

  /**
   * Elements are typed by the sealed base, so each element is a card or a carousel item, and
   * equality compares them pairwise in order.
   */
  @SerializedName("contents")
  val contents: List<NextBestActionContentDto>? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NextBestActionSectionDto) return false
    return overline == other.overline &&
      title == other.title &&
      contents == other.contents
  }

  /**
   * Uses the same 31-fold as the other DTOs, with each null field counted as 0.
   */
  override fun hashCode(): Int {
    var result = overline?.hashCode() ?: 0
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (contents?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "NextBestActionSectionDto(overline=$overline, title=$title, contents=$contents)"
}
