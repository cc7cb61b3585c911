/*
 * Holds the screen's two navigation arguments and converts them to and from a Bundle under the
 * keys "contentId" and "dataId". fromBundle requires both keys to be present, but it accepts a
 * null value only for dataId.
 */
package com.zaltelor.mobile.report.content.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReportContentFragmentArgs(
    val contentId: String,
    val dataId: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Both keys are written even when dataId is null, so a bundle built here always passes
        // fromBundle's presence checks.
        val result = Bundle()
        result.putString("contentId", this.contentId)
        result.putString("dataId", this.dataId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportContentFragmentArgs {
            // The class loader is set so the bundle unpacks its values with this module's loader.
            bundle.classLoader = ReportContentFragmentArgs::class.java.classLoader
            // contentId must be present and non-null. A missing key and a null value each throw
            // IllegalArgumentException with distinct messages.
            val __contentId : String?
            if (bundle.containsKey("contentId")) {
                __contentId = bundle.getString("contentId")
                if (__contentId == null) {
                    throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            // The dataId key must exist, but its value may be null. A missing key throws.
            val __dataId : String?
            if (bundle.containsKey("dataId")) {
                __dataId = bundle.getString("dataId")
            } else {
                throw IllegalArgumentException("Required argument \"dataId\" is missing and does not have an android:defaultValue")
            }
            return ReportContentFragmentArgs(__contentId, __dataId)
        }
    }
}
