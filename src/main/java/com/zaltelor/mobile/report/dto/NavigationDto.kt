/*
 * Gson-mapped navigation block with an optional title and a nullable list of sections.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class NavigationDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("sections")
    val sections: List<NavigationSectionDto>?
)
