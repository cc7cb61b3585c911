/*
 * Gson model of a header and body pair in the JSON.
 */
package com.zaltelor.mobile.marketingoptin.repository.model

import com.google.gson.annotations.SerializedName

data class ContentDto(
    @field:SerializedName("header")
    var header: String,
    @field:SerializedName("body")
    var body: String
)
