/*
 * Gson summary of one hub category, giving its id, title, description and icon, each null when
 * absent.
 */
package com.zaltelor.mobile.coaching.hub.dto

import com.google.gson.annotations.SerializedName

data class CoachingHubCategoryDto(
    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("icon") var icon: String? = null
)
