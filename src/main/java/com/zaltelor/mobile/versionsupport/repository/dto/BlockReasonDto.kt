/*
 * Gson model of the response's block reason, with both fields optional.
 */
package com.zaltelor.mobile.versionsupport.repository.dto

import com.google.gson.annotations.SerializedName

data class BlockReasonDto(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("message")
    var message: String? = null
)
