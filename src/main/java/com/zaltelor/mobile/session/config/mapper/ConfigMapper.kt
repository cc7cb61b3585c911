/*
 * Converts the Gson-parsed session config DTOs into the app's domain model. toSessionConfig is the
 * only public entry point. It hands the configuration block to toConfiguration, which maps each
 * menu item through toMenuItem and toMenuType, and it converts the webapp content map entry by
 * entry. The mapper holds no state, so one instance can be reused for any number of conversions.
 */
package com.zaltelor.mobile.session.config.mapper

import com.zaltelor.mobile.session.config.model.MenuItemType
import com.zaltelor.mobile.session.config.model.SessionConfig
import com.zaltelor.mobile.session.config.model.SessionConfigConfiguration
import com.zaltelor.mobile.session.config.model.SessionConfigConfigurationDto
import com.zaltelor.mobile.session.config.model.SessionConfigDto
import com.zaltelor.mobile.session.config.model.SessionConfigMenuItem
import com.zaltelor.mobile.session.config.model.SessionConfigMenuItemDto
import com.zaltelor.mobile.session.config.model.SessionConfigWebappContent
import com.zaltelor.mobile.session.config.model.SessionConfigWebappContentDto

class ConfigMapper {

    /**
     * The DTO's userSegments list is passed through as it is, so the result holds the same list
     * instance.
     */
    fun toSessionConfig(configDto: SessionConfigDto): SessionConfig {
        return SessionConfig(
            configuration = toConfiguration(configDto.configuration),
            webappContent = toWebappContent(configDto.webappContent),
            segments = configDto.userSegments
        )
    }

    private fun toConfiguration(configurationDto: SessionConfigConfigurationDto): SessionConfigConfiguration {
        return SessionConfigConfiguration(
            menuItems = configurationDto.menuItems.map { toMenuItem(it) }
        )
    }

    private fun toMenuItem(dto: SessionConfigMenuItemDto): SessionConfigMenuItem {
        return SessionConfigMenuItem(
            id = dto.id,
            type = this.toMenuType(dto.type),
            title = dto.title,
            icon = dto.icon
        )
    }

    /**
     * Matching is exact and case-sensitive: "timeline" gives TIMELINE, while "Timeline" or any new
     * type string falls through to UNKNOWN instead of failing.
     */
    private fun toMenuType(type: String): MenuItemType {
        return when (type) {
            "timeline" -> MenuItemType.TIMELINE
            "dashboard" -> MenuItemType.DASHBOARD
            "offers" -> MenuItemType.OFFERS
            "coaching" -> MenuItemType.COACHING
            "report" -> MenuItemType.REPORT
            "webapp" -> MenuItemType.WEBAPP
            "protect" -> MenuItemType.PROTECT
            else -> MenuItemType.UNKNOWN
        }
    }

    /**
     * mapValues keeps every key and its order and replaces only the value, so each key still
     * points at its own title and destination.
     */
    private fun toWebappContent(map: Map<String, SessionConfigWebappContentDto>): Map<String, SessionConfigWebappContent> {
        return map.mapValues {
            SessionConfigWebappContent(
                title = it.value.title,
                destination = it.value.destination
            )
        }
    }
}
