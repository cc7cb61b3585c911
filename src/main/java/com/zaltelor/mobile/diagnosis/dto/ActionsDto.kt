/*
 * Gson-mapped action block: an optional title and its call-to-action list.
 */
package com.zaltelor.mobile.diagnosis.dto

import com.google.gson.annotations.SerializedName

data class ActionsDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("ctas")
    val ctas: List<CtaDto>?
)
