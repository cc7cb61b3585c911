/*
 * ViewAction wrapping a single URL string; instances with equal URLs are equal.
 */
package com.zaltelor.mobile.filter.switchmap.action

data class LaunchWeb(val url: String): ViewAction()
