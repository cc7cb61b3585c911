/*
 * Gson model of the response: an optional block reason and a soft-update flag.
 */
package com.zaltelor.mobile.versionsupport.repository.dto

import com.google.gson.annotations.SerializedName

data class VersionSupportDto(
    @SerializedName("blockReason")
    var blockReason: BlockReasonDto? = null,

    @SerializedName("updateAvailable")
    var updateAvailable: Boolean = false
)
