package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

/**
 *  Represents backend describing a model for eligibility details.
 */
data class EligibilityDetailsDto(
    @SerializedName("description")
    val description: String?,
    @SerializedName("eligibility")
    val eligibility: Double?,
    @SerializedName("title")
    val title: String?
)
