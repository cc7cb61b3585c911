package com.zaltelor.mobile.prospect

import com.google.gson.annotations.SerializedName

// data class in kotlin = POJO
data class CreateProspectBodyDto(
  @SerializedName("email")
  val email: String,
  @SerializedName("anonymousId")
  val anonymousId: String,
  @SerializedName("publisherId")
  val publisherId: String? = null,
  @SerializedName("transactionId")
  val transactionId: String? = null,
  @SerializedName("campaignId")
  val campaignId: String? = null
)
