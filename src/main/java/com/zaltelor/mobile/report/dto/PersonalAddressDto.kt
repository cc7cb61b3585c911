/*
 * Gson model of an address row; the JSON key displayChangeAddressCTA maps to
 * displayChangeAddressCta, and as a non-null Boolean it reads false when absent.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class PersonalAddressDto(
    @SerializedName("title") val title: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("changeCtaTitle") val changeCtaTitle: String?,
    @SerializedName("displayChangeAddressCTA") val displayChangeAddressCta: Boolean,
)
