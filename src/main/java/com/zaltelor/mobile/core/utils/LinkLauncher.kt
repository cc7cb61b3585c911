/*
 * Wraps link opening and WebView cookie handling in an injectable open class, so each call can be
 * overridden. openLink sends only http and https links to a Custom Tab, with a plain view intent
 * as the fallback; other schemes go straight to a view intent. Cookie changes go through the
 * process-wide CookieManager and are flushed at once.
 */
package com.zaltelor.mobile.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import androidx.browser.customtabs.CustomTabsIntent
import javax.inject.Inject

/**
 * Opens web links outside the app and manages the cookies shared with the app's WebViews.
 *
 * openLink shows the page in a Custom Tab over the given activity when a browser supports them,
 * or in any app that handles the link otherwise. openUrl starts the handling app from the
 * application context. Both throw ActivityNotFoundException when nothing can open the link.
 */
open class LinkLauncher @Inject constructor(
    private val context: Context
) {

    open fun openLink(activity: Activity, url: String) {
        val uri = Uri.parse(url)
        if (!uri.isWebLink()) {
            // Non-web schemes skip Custom Tabs, which only show web pages. This start is not
            // caught, so a scheme with no handling app throws.
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            return
        }
        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .build()
        val intent = CustomTabsHelper.buildIntent(activity, customTabsIntent).setData(uri)
        try {
            // The animation bundle is passed so any start animations set on the Custom Tab take
            // effect; it is null when none were set.
            activity.startActivity(intent, customTabsIntent.startAnimationBundle)
        } catch (exception: ActivityNotFoundException) {
            // The chosen package could not take the link: any app that views it will do.
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Started from the application context, so the intent runs in a new task.
     */
    open fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Removes every WebView cookie, including session cookies.
     */
    open fun clearCookies() {
        CookieManager.getInstance().run {
            // Passing null means no callback is wanted for the result of the removal.
            removeAllCookies(null)
            flush()
        }
    }

    /**
     * Sets a secure cookie for the whole of [domain] (e.g. ".host.example" covers all its
     * subdomains) and writes it to disk.
     */
    open fun setCookie(name: String, value: String, domain: String) {
        val host = domain.trimStart('.')
        CookieManager.getInstance().run {
            setAcceptCookie(true)
            // With Domain in its dotted form, e.g. name=1 on .host.example, the cookie is sent to
            // host.example and all its subdomains. The URL needs only the bare host.
            setCookie("https://$host", "$name=$value; Domain=$domain; Path=/; Secure")
            flush()
        }
    }

    private fun Uri.isWebLink(): Boolean = scheme.equals("http", ignoreCase = true) ||
        scheme.equals("https", ignoreCase = true)
}
