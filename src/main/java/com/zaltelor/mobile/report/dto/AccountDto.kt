/*
 * Describes one account as Gson reads it from JSON. It holds identity, display styling, summary
 * rows, a nested detail and an optional action.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves any key missing from the JSON as null.
 */
data class AccountDto(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("typeId") val typeId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: ImageDto?,
    @SerializedName("primaryHexColor") val primaryHexColor: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("overview") val overview: List<TitleValueDto>?,
    @SerializedName("detail") val detail: AccountDetailDto?,
    @SerializedName("cta") val cta: CtaDto?
)
