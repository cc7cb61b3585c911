/*
 * Gson model of the session-config response; JSON "segments" is read into userSegments, later
 * exposed as segments.
 */
package com.zaltelor.mobile.session.config.model

import com.google.gson.annotations.SerializedName

data class SessionConfigDto(
    @SerializedName("configuration") val configuration: SessionConfigConfigurationDto,
    @SerializedName("webappContent") val webappContent: Map<String, SessionConfigWebappContentDto>,
    @SerializedName("segments") val userSegments: List<String>
)
