/*
 * Gson model of the contact page JSON. The SerializedName keys differ from some property names,
 * for example "intro" maps to introContent and "positiveButton" to positiveButtonLabel.
 */
package com.zaltelor.mobile.marketingoptin.repository.model

import com.google.gson.annotations.SerializedName

data class ContactPageDto(
    @field:SerializedName("title")
    var title: String,
    @field:SerializedName("intro")
    var introContent: ContentDto,
    @field:SerializedName("core")
    var coreContent: ContentDto,
    @field:SerializedName("content")
    var content: ContentDto,
    @field:SerializedName("positiveButton")
    var positiveButtonLabel: String
)
