package com.zaltelor.mobile.core.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION

object CustomTabsHelper {

    private fun resolveBrowserPackage(context: Context): String? {
        val packageManager = context.packageManager
        // A generic http URL is used only to find apps that handle web links; it is never opened.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))

        // Get default browser
        val defaultActivity = packageManager.resolveActivity(browserIntent, 0)
        val defaultBrowserPackage = defaultActivity?.activityInfo?.packageName

        // Collect all browsers
        val activities = packageManager.queryIntentActivities(browserIntent, 0)
        // Keeps only browsers that also expose the Custom Tabs connection service.
        val packagesSupportingCustomTabs = activities
            .mapNotNull { resolveInfo ->
                var packageName = resolveInfo.activityInfo.packageName.takeIf {
                    // Check if this package also resolves the Custom Tabs service.
                    val serviceIntent = Intent().apply {
                        action = ACTION_CUSTOM_TABS_CONNECTION
                        `package` = it
                    }
                    packageManager.resolveService(serviceIntent, 0) != null
                }
                packageName
            }

        return when {
            // A single capable browser wins outright, even over a different default browser.
            packagesSupportingCustomTabs.size == 1 -> packagesSupportingCustomTabs[0]

            // If the default browser supports Custom Tabs, use it
            !defaultBrowserPackage.isNullOrEmpty() && !hasBrowserFilter(context, browserIntent) &&
                            defaultBrowserPackage in packagesSupportingCustomTabs -> {
                defaultBrowserPackage
            }

            // Fallback to Chrome if it exists
            "com.android.chrome" in packagesSupportingCustomTabs -> "com.android.chrome"
            "com.chrome.beta" in packagesSupportingCustomTabs -> "com.chrome.beta"
            "com.chrome.dev" in packagesSupportingCustomTabs -> "com.chrome.dev"
            "com.google.android.apps.chrome" in packagesSupportingCustomTabs -> "com.google.android.apps.chrome"

            else -> null
        }
    }

    /**
     * Used to check whether there is a specialized handler for a given intent.
     *
     * @param intent The intent to check with.
     * @return Whether there is a specialized handler for the given intent.
     */
    private fun hasBrowserFilter(context: Context, intent: Intent): Boolean = try {
        // GET_RESOLVED_FILTER is needed so each result carries the filter whose authorities and
        // paths are counted.
        val resolveInfoList = context.packageManager.queryIntentActivities(intent,
                PackageManager.GET_RESOLVED_FILTER)
        if (resolveInfoList.isNullOrEmpty().not()) {
            resolveInfoList.any {
                val info = it.filter
                // Only a filter with both data authorities and data paths counts as specialised.
                info.countDataAuthorities() != 0 && info.countDataPaths() != 0 && it.activityInfo != null
            }
        } else false
    } catch (exception: Exception) {
        // Any package manager failure is treated as no specialised handler.
        false
    }

    @JvmStatic
    fun buildIntent(context: Context, customTabsIntent: CustomTabsIntent): Intent =
        resolveBrowserPackage(context)?.let {
            // This mutates and returns the CustomTabsIntent's own intent, so the chosen package
            // sticks to it.
            customTabsIntent.intent.apply { setPackage(it) }
        } ?: customTabsIntent.intent
}
