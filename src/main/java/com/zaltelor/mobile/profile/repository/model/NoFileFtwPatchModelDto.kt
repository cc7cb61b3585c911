/*
 * Patch form of the noFileFtw section, using the same three JSON keys as NoFileFtwDto, with every
 * field starting null.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class NoFileFtwPatchModelDto(
    @SerializedName("active")
    var active: Boolean? = null,

    @SerializedName("newUser")
    var newUser: Boolean? = null,

    @SerializedName("completed")
    var completed: List<String>? = null
)
