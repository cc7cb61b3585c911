/*
 * Gson fills these nullable fields from the ctaType, title and url JSON keys, and a missing key
 * leaves its field null.
 */
package com.zaltelor.mobile.offers.api.nextbestactions.model

import com.google.gson.annotations.SerializedName

data class CtaDto(
    @SerializedName("ctaType")
    val ctaType: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("url")
    val url: String?
)
