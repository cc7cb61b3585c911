/*
 * Two navigation kinds; JSON values are the exact uppercase strings "CLOSE" and "UP".
 */
package com.zaltelor.mobile.forms.serializers

import com.google.gson.annotations.SerializedName

enum class UpNavigationType {
    @SerializedName("CLOSE")
    CLOSE,

    @SerializedName("UP")
    UP
}
