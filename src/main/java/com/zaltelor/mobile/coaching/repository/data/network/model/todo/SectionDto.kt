/*
 * Groups a list of TaskDto under a section's id, title and description; Gson builds the nested
 * tasks list from its JSON array.
 */
package com.zaltelor.mobile.coaching.repository.data.network.model.todo

import com.google.gson.annotations.SerializedName

data class SectionDto(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("tasks")
    val tasks: List<TaskDto>? = null,
)
