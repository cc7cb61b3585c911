/*
 * Gson-mapped navigation entry with a title, description, destination string and image; a field is
 * null when its key is absent.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class NavigationSectionDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("destination")
    val destination: String?,
    @SerializedName("image")
    val image: ImageDto?
)
