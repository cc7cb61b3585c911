/*
 * Holds the navigation arguments for HubHomeFragment and converts them to and from a Bundle under
 * the key backArrowVisible.
 */
package com.zaltelor.mobile.hub.presentation.home.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class HubHomeFragmentArgs(
    val backArrowVisible: Boolean = false,
) : NavArgs {
    @Suppress("MagicNumber")
    fun toBundle(): Bundle =
        Bundle().apply {
            putBoolean("backArrowVisible", this@HubHomeFragmentArgs.backArrowVisible)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HubHomeFragmentArgs {
            bundle.setClassLoader(HubHomeFragmentArgs::class.java.classLoader)
            // A missing key gives false, the same as the constructor default, so a bundle from
            // toBundle round-trips and an empty bundle yields the default arguments.
            val __backArrowVisible =
                if (bundle.containsKey("backArrowVisible")) {
                    bundle.getBoolean(
                        "backArrowVisible",
                    )
                } else {
                    false
                }
            return HubHomeFragmentArgs(__backArrowVisible)
        }
    }
}
