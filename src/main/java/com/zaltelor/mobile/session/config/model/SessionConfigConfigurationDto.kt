/*
 * Gson model for the configuration block, read from its "menuItems" JSON array.
 */
package com.zaltelor.mobile.session.config.model

import com.google.gson.annotations.SerializedName

data class SessionConfigConfigurationDto(@SerializedName("menuItems") val menuItems: List<SessionConfigMenuItemDto>)
