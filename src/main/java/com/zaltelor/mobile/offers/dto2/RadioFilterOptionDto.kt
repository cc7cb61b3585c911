/*
 * Holds one option of a RadioFilterDto.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

/**
 * remainingOffers is nullable and stays null when absent, while a missing isEnabled becomes false.
 */
data class RadioFilterOptionDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("isEnabled")
    val isEnabled: Boolean,
    @SerializedName("remainingOffers")
    val remainingOffers: Int?,
)
