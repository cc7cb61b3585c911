/*
 * Domain wrapper holding the menu items in the order the server listed them.
 */
package com.zaltelor.mobile.session.config.model

data class SessionConfigConfiguration(val menuItems: List<SessionConfigMenuItem>)
