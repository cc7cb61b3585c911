/*
 * Holds the url and title arguments and converts them to and from a Bundle under the keys "url"
 * and "title". Either value may be null.
 */
package com.zaltelor.mobile.webdoc_viewer.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebDocViewerFragmentArgs(
    val url: String?,
    val title: String?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", url)
        result.putString("title", title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebDocViewerFragmentArgs {
            // Sets the class loader before reading, so the bundle can unparcel its contents.
            bundle.classLoader = WebDocViewerFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return WebDocViewerFragmentArgs(__url, __title)
        }
    }
}
