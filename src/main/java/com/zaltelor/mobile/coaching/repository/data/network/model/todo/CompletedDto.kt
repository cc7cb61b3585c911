/*
 * Wraps a single nullable completed flag, bound to the JSON key completed.
 */
package com.zaltelor.mobile.coaching.repository.data.network.model.todo

import com.google.gson.annotations.SerializedName

data class CompletedDto(
    @SerializedName("completed")
    var completed: Boolean? = null,
)
