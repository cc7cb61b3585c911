/*
 * Gson model of one menu item; type stays a raw string until mapped, and icon may be null.
 */
package com.zaltelor.mobile.session.config.model

import com.google.gson.annotations.SerializedName

data class SessionConfigMenuItemDto(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("icon") val icon: String?
)
