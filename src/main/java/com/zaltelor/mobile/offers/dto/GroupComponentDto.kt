/*
 * Gson model for a titled group of DetailsBlock items that is itself a DetailsBlock, so groups can
 * nest inside groups.
 */
package com.zaltelor.mobile.offers.dto

import com.google.gson.annotations.SerializedName

data class GroupComponentDto(
    @SerializedName("detailType") override val detailType: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("items") val items: List<DetailsBlock>?,
) : DetailsBlock() {
    /**
     * This is an exact, case-sensitive match, so a null or differently spelled detailType gives
     * false.
     */
    val isOptionalDetailGroup: Boolean
        get() = detailType == "OPTIONAL_DETAIL_GROUP"
}
