/*
 * Holds the title, subtitle and nested missed-payment titles that Gson reads from one JSON object;
 * any of them may be null.
 */
package com.zaltelor.mobile.diagnosis.dto

import com.google.gson.annotations.SerializedName

data class MissedPaymentContentDto(
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("subTitle")
    val subTitle: String?,
    @field:SerializedName("missedPaymentTitles")
    val missedPaymentTitles: MissedPaymentTitlesDto?
)
