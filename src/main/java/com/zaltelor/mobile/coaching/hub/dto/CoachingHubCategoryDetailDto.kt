/*
 * Gson body of one hub category, with its header and full course objects, plus three string lists;
 * any missing key stays null.
 */
package com.zaltelor.mobile.coaching.hub.dto

import com.google.gson.annotations.SerializedName

data class CoachingHubCategoryDetailDto(
    @SerializedName("header") var header: String? = null,
    @SerializedName("courses") var courses: List<CoachingCourseDto>? = null,
    @SerializedName("explore") var explore: List<String>? = null,
    @SerializedName("inProgress") var inProgress: List<String>? = null,
    @SerializedName("completed") var completed: List<String>? = null
)
