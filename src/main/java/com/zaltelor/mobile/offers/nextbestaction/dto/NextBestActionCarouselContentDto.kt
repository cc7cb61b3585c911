/*
 * Carousel content item: an ordered list of cards under "slides", compared, hashed and printed by
 * that list alone.
 */
package com.zaltelor.mobile.offers.nextbestaction.dto

import com.google.gson.annotations.SerializedName

class NextBestActionCarouselContentDto protected constructor() : NextBestActionContentDto() {
  @SerializedName("slides")
  val slides: List<NextBestActionCardContentDto>? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NextBestActionCarouselContentDto) return false
    return slides == other.slides
  }

  /**
   * A null list hashes to 0, but an empty list hashes to 1, and the two are not equal either.
   */
  override fun hashCode(): Int = slides?.hashCode() ?: 0

  override fun toString(): String = "NextBestActionCarouselContentDto(slides=$slides)"
}
