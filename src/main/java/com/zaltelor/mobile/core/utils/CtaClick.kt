/*
 * Launches a CTA address from a fragment in two attempts. Each is guarded for
 * ActivityNotFoundException, so a device with no suitable app does not crash on the click.
 */
package com.zaltelor.mobile.core.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment

/**
 * Opens a CTA's web address in a Custom Tab, through the browser that CustomTabsHelper picks; when
 * no app handles that, a plain ACTION_VIEW is tried, and failing that the click does nothing.
 * Does nothing while the fragment is not attached.
 */
fun Fragment.handleCtaClick(url: String) {
    // Returning on a null context also keeps startActivity from throwing on a detached fragment.
    val context = context ?: return
    // Uri.parse does not validate its input, so a malformed address fails only when an activity is
    // looked up.
    val uri = Uri.parse(url)
    try {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        // buildIntent sets the chosen browser's package on the Custom Tab's own intent.
        startActivity(CustomTabsHelper.buildIntent(context, customTabsIntent).setData(uri))
    } catch (exception: ActivityNotFoundException) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (ignored: ActivityNotFoundException) {
            // No installed app can open the address.
        }
    }
}
