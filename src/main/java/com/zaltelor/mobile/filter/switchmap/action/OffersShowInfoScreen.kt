/*
 * ViewAction carrying a title and description as plain strings, with value equality.
 */
package com.zaltelor.mobile.filter.switchmap.action

data class OffersShowInfoScreen(val title: String, val description: String): ViewAction()
