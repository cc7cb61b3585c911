/*
 * Carries the web view screen's navigation arguments and converts them to and from a Bundle. The
 * conversion uses fixed string keys, so toBundle and fromBundle must keep the same keys and
 * defaults.
 */
package com.zaltelor.mobile.webview.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import java.io.Serializable

data class WebViewFragmentArgs(
    val url: String? = null,
    val relativeUrl: String? = null,
    val title: String? = null,
    val shouldOverrideUrlLoading: Boolean = true,
    val fullScreenConfig: FullscreenConfig? = null
) : NavArgs {
    /**
     * Every argument is written, including null strings, so fromBundle finds each of these keys
     * present.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("url", this@WebViewFragmentArgs.url)
            putString("relativeUrl", this@WebViewFragmentArgs.relativeUrl)
            putString("title", this@WebViewFragmentArgs.title)
            putBoolean("shouldOverrideUrlLoading", this@WebViewFragmentArgs.shouldOverrideUrlLoading)
            // The config is stored as Parcelable if its class implements Parcelable, or else as
            // Serializable. If neither applies, no fullScreenConfig entry is written, and reading
            // the bundle back yields null.
            if (Parcelable::class.java.isAssignableFrom(FullscreenConfig::class.java)) {
                putParcelable("fullScreenConfig", this@WebViewFragmentArgs.fullScreenConfig as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FullscreenConfig::class.java)) {
                putSerializable("fullScreenConfig", this@WebViewFragmentArgs.fullScreenConfig as Serializable?)
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Setting the class loader before reading lets the bundle unpack the config class.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                __url = null
            }
            val __relativeUrl : String?
            if (bundle.containsKey("relativeUrl")) {
                __relativeUrl = bundle.getString("relativeUrl")
            } else {
                __relativeUrl = null
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            // A missing key falls back to true, matching the constructor default, whereas the
            // string arguments fall back to null.
            val __shouldOverrideUrlLoading : Boolean
            if (bundle.containsKey("shouldOverrideUrlLoading")) {
                __shouldOverrideUrlLoading = bundle.getBoolean("shouldOverrideUrlLoading")
            } else {
                __shouldOverrideUrlLoading = true
            }
            val __fullScreenConfig : FullscreenConfig?
            if (bundle.containsKey("fullScreenConfig")) {
                // The stored config is read only if its class is Parcelable or Serializable.
                // Otherwise a present key throws UnsupportedOperationException rather than
                // returning a value.
                if (Parcelable::class.java.isAssignableFrom(FullscreenConfig::class.java) ||
                    Serializable::class.java.isAssignableFrom(FullscreenConfig::class.java)) {
                    __fullScreenConfig = bundle.get("fullScreenConfig") as FullscreenConfig?
                } else {
                    throw UnsupportedOperationException(FullscreenConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __fullScreenConfig = null
            }
            return WebViewFragmentArgs(__url, __relativeUrl, __title, __shouldOverrideUrlLoading, __fullScreenConfig)
        }
    }
}
