/*
 * Checks an intent's deep link, taken from the data URI's non-empty link query parameter or else
 * its path, against listed prefixes and exact paths; no URI gives false.
 */
package com.zaltelor.mobile.home.presentation.view

import android.content.Intent

object DeepLinkFilter {
    fun isAllowedDeepLink(intent: Intent?): Boolean {
        val uri = try {
            intent?.data?.getQueryParameter("link")?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        } ?: intent?.data?.path
        return uri?.let {
            !(it.startsWith("users")
                    || it.startsWith("")
                    || it.contains("report")
                    || it == "/coaching"
                    || it == "/timeline"
                    || it == "/offers")
        } ?: false
    }
}
