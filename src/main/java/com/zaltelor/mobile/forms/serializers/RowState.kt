/*
 * Maps the JSON strings "completed" and "not-completed" to two enum constants through Gson.
 */
package com.zaltelor.mobile.forms.serializers

import com.google.gson.annotations.SerializedName

enum class RowState {
    @SerializedName("completed")
    COMPLETED,

    @SerializedName("not-completed")
    NOT_COMPLETED,
}
