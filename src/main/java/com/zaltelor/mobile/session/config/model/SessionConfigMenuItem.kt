/*
 * Domain menu item whose type is already resolved to an enum; icon may be absent.
 */
package com.zaltelor.mobile.session.config.model

data class SessionConfigMenuItem(val id: String, val type: MenuItemType, val title: String, val icon: String?)
