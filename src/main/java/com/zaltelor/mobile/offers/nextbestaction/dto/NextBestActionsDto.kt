/*
 * Top-level next-best-action response with a title, a body and a list of sections, which is the
 * root the mapper turns into NextBestActionsData.
 */
package com.zaltelor.mobile.offers.nextbestaction.dto

import com.google.gson.annotations.SerializedName

class NextBestActionsDto {
  @SerializedName("title")
  val title: String? = null

  @SerializedName("body")
  val body: String? = null

  @SerializedName("sections")
  val sections: List<NextBestActionSectionDto>? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NextBestActionsDto) return false
    return title == other.title &&
      body == other.body &&
      sections == other.sections
  }

  /**
   * For example, title "a" (hash 97) with null body and sections gives 31 * 97 = 3007, then 31 *
   * 3007 = 93217.
   */
  override fun hashCode(): Int {
    var result = title?.hashCode() ?: 0
    result = 31 * result + (body?.hashCode() ?: 0)
    result = 31 * result + (sections?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "NextBestActionsDto(title=$title, body=$body, sections=$sections)"
}
