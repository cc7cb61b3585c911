/*
 * Gson model of one webapp content entry, read from "title" and "destination".
 */
package com.zaltelor.mobile.session.config.model

import com.google.gson.annotations.SerializedName

data class SessionConfigWebappContentDto(@SerializedName("title") val title: String, @SerializedName("destination") val destination: String)
