/*
 * Turns a session config into bottom-nav menu items, in the same order as the config's menu item
 * list. Each configured entry is mapped by its type to one MenuItem2 subtype. Unknown types and
 * webapp entries that have no matching webapp content are dropped. A webapp item merges the menu
 * entry with the content stored under the same id in the config's webapp content map.
 */
package com.zaltelor.mobile.bottomnav

import com.zaltelor.mobile.bottomnav.item.MenuItem2
import com.zaltelor.mobile.session.config.model.MenuItemType
import com.zaltelor.mobile.session.config.model.SessionConfig
import com.zaltelor.mobile.session.config.model.SessionConfigMenuItem

class MenuItemsMapper {

    fun mapToMenuItems(sessionConfig: SessionConfig): List<MenuItem2> {
        // Looks up webapp content by the menu item's id and returns null when there is none, so a
        // WEBAPP entry "x" with no "x" key yields no item.
        val webappItemMapper: (SessionConfigMenuItem) -> MenuItem2? = { item ->
            sessionConfig.webappContent[item.id]?.let { webappContent ->
                MenuItem2.Webapp(
                    id = item.id,
                    title = item.title,
                    iconUrl = item.icon,
                    webappTitle = webappContent.title,
                    webappDestination = webappContent.destination,
                )
            }
        }
        // The when is the lambda's result, so it must cover every MenuItemType; adding a type
        // means adding a branch here.
        val menuItemTypeMapper: (SessionConfigMenuItem) -> MenuItem2? = { item ->
            when (item.type) {
                MenuItemType.UNKNOWN -> null
                MenuItemType.DASHBOARD -> MenuItem2.Dashboard(
                    id = item.id,
                    title = item.title,
                )
                MenuItemType.REPORT -> MenuItem2.Report(
                    id = item.id,
                    title = item.title,
                )
                MenuItemType.OFFERS -> MenuItem2.Offers(
                    id = item.id,
                    title = item.title,
                )
                MenuItemType.PROTECT -> MenuItem2.Protect(
                    id = item.id,
                    title = item.title,
                )
                MenuItemType.TIMELINE -> MenuItem2.Timeline(
                    id = item.id,
                    title = item.title,
                )
                MenuItemType.COACHING -> MenuItem2.CoachingHub(
                    id = item.id,
                    title = item.title,
                    )
                MenuItemType.WEBAPP -> webappItemMapper(item)
            }
        }
        // mapNotNull skips every null, so the result can be shorter than the config list:
        // [DASHBOARD, UNKNOWN, REPORT] gives two items.
        return sessionConfig.configuration.menuItems.mapNotNull {
            menuItemTypeMapper(it)
        }
    }
}
