/*
 * Carries a title, a description and a CTA label as plain nullable strings read by Gson.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class NoChangesContentDto(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("ctaTitle") val ctaTitle: String?
)
