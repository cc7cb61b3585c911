/*
 * ViewAction pairing a URL with a vertical id, compared by value.
 */
package com.zaltelor.mobile.filter.switchmap.action

data class LaunchNextBestActions(val url: String, val verticalId: String): ViewAction()
