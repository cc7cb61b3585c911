package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

/**
 * An on/off filter with offer counts for each state; value and placement are null when the JSON
 * omits them, and a missing count or isEnabled becomes 0 or false.
 */
data class ToggleFilterDto(
    @SerializedName("id")
    override val id: String?,
    @SerializedName("placement")
    val placement: FilterPlacementDto?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("remainingOffersEnabled")
    val remainingOffersEnabled: Int,
    @SerializedName("remainingOffersDisabled")
    val remainingOffersDisabled: Int,
    @SerializedName("isEnabled")
    val enabled: Boolean,
    @SerializedName("value")
    val value: Boolean?,
) : IdentifiedDto()
