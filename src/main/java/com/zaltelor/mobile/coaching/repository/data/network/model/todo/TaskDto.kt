/*
 * Describes one task inside a SectionDto and nests an ActionDto under action. Here id is typed
 * Int, while the other DTOs in this package type id as String.
 */
package com.zaltelor.mobile.coaching.repository.data.network.model.todo

import com.google.gson.annotations.SerializedName

data class TaskDto(
    @SerializedName("notification")
    val notification: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("action")
    val action: ActionDto? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("completed")
    val completed: Boolean? = null,
    @SerializedName("timeToComplete")
    val timeToComplete: String? = null,

    )
