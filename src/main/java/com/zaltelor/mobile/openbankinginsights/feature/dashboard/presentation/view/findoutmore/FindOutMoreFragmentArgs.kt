/*
 * Holds the typed navigation arguments for FindOutMoreFragment, built from a Bundle. The single
 * Boolean isReAuth is required and has no default.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.findoutmore

import android.os.Bundle
import androidx.navigation.NavArgs

data class FindOutMoreFragmentArgs(val isReAuth: Boolean) : NavArgs {

    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FindOutMoreFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = FindOutMoreFragmentArgs::class.java.classLoader
            return FindOutMoreFragmentArgs(
                bundle.containsKey("isReAuth").let { hasKey ->
                    if (hasKey) {
                        bundle.getBoolean("isReAuth")
                    } else {
                        throw IllegalArgumentException("Required argument \"isReAuth\" is missing and does not have an android:defaultValue")
                    }
                }
            )
        }
    }
}
