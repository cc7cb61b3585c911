/*
 * Kinds of menu item; UNKNOWN covers type strings the mapper does not recognize.
 */
package com.zaltelor.mobile.session.config.model

enum class MenuItemType {
    UNKNOWN, DASHBOARD, REPORT, OFFERS, PROTECT, TIMELINE, COACHING, WEBAPP
}
