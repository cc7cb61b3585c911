/*
 * Describes a radio filter decoded from JSON: its placement, title, list of options and a value
 * string.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

/**
 * Extends IdentifiedDto by overriding its id, so this filter can be handled through that base
 * type.
 */
data class RadioFilterDto(
    @SerializedName("type")
    val type: String?,
    @SerializedName("id")
    override val id: String?,
    @SerializedName("placement")
    val placement: FilterPlacementDto?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("options")
    val options: List<RadioFilterOptionDto>?,
    @SerializedName("value")
    val value: String?,
) : IdentifiedDto()
