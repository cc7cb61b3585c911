/*
 * Gson-mapped call-to-action entry; every field is nullable, so a missing JSON key leaves it null.
 */
package com.zaltelor.mobile.diagnosis.dto

import com.google.gson.annotations.SerializedName

data class CtaDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("typeLabel")
    val typeLabel: String?,
    @SerializedName("content")
    val content: String?
)
