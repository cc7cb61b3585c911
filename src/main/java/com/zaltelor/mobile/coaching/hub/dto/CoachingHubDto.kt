/*
 * Gson body of the whole coaching hub returned by getCoachingHub. It holds full course objects,
 * string lists for recommended and in-progress, and category summaries; absent keys stay null.
 */
package com.zaltelor.mobile.coaching.hub.dto

import com.google.gson.annotations.SerializedName

data class CoachingHubDto(
    @SerializedName("header") var header: String? = null,
    @SerializedName("courses") var courses: List<CoachingCourseDto>? = null,
    @SerializedName("recommended") var recommended: List<String>? = null,
    @SerializedName("inProgress") var inProgress: List<String>? = null,
    @SerializedName("categories") var categories: List<CoachingHubCategoryDto>? = null
)
