/*
 * Holds the report overview screen's optional anchor id; fromBundle rebuilds it from the
 * "anchor_id" key and leaves it null when that key is absent.
 */
package com.zaltelor.mobile.report.overview.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReportOverviewFragmentArgs(val anchorId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportOverviewFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = ReportOverviewFragmentArgs::class.java.classLoader
            val anchorId: String? =
                if (bundle.containsKey("anchor_id")) {
                    bundle.getString("anchor_id")
                } else {
                    null
                }
            return ReportOverviewFragmentArgs(anchorId)
        }
    }
}
