/*
 * Holds the noFileFtw JSON section: nullable active and newUser flags and a nullable list of
 * completed entries.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class NoFileFtwDto(
    @SerializedName("active")     var active: Boolean? = null,
    @SerializedName("newUser")    var newUser: Boolean? = null,
    @SerializedName("completed")  var completed: List<String>? = null
)
