/*
 * ViewAction holding a deep-link string and its source, with data-class value equality.
 */
package com.zaltelor.mobile.filter.switchmap.action

data class GoToDeepLink(val deepLink: String, val source: String): ViewAction()
