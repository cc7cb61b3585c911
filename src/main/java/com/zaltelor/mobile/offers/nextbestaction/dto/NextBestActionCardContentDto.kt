/*
 * Holds one card-style content item of a next-best-action response, read by Gson from the keys
 * named in each @SerializedName. It has five nullable fields, and equals, hashCode and toString
 * are written by hand over those same five fields, so the three stay consistent if a field is
 * added to all of them.
 */
package com.zaltelor.mobile.offers.nextbestaction.dto

import com.zaltelor.mobile.offers.api.nextbestactions.model.CtaDto
import com.google.gson.annotations.SerializedName

/**
 * Every field is a val initialised to null, so any key missing from the JSON leaves its field
 * null, and the mapper then turns most of them into empty strings.
 */
class NextBestActionCardContentDto protected constructor() : NextBestActionContentDto() {
  @SerializedName("overline")
  val overline: String? = null

  @SerializedName("title")
  val title: String? = null

  @SerializedName("description")
  val description: String? = null

  @SerializedName("cta")
  val cta: CtaDto? = null

  @SerializedName("imageUrl")
  val imageUrl: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NextBestActionCardContentDto) return false
    return overline == other.overline &&
      title == other.title &&
      description == other.description &&
      cta == other.cta &&
      imageUrl == other.imageUrl
  }

  /**
   * Folds the fields in declaration order with a multiplier of 31 and counts null as 0, so a card
   * with every field null hashes to 0.
   */
  override fun hashCode(): Int {
    var result = overline?.hashCode() ?: 0
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (cta?.hashCode() ?: 0)
    result = 31 * result + (imageUrl?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "NextBestActionCardContentDto(overline=$overline, title=$title, description=$description, cta=$cta, imageUrl=$imageUrl)"
}
