/*
 * Navigation arguments for the main account screen. toBundle writes the two values under the keys
 * "isGdprLimited" and "destination", and fromBundle reads them back. A missing key falls back to
 * false or 0, the same as the constructor defaults.
 */
package com.zaltelor.mobile.account.main.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

public data class MainAccountFragmentArgs(
    public val isGdprLimited: Boolean = false,
    public val destination: Int = 0
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones fromBundle reads. A rename on one side only would make
        // the values silently fall back to their defaults.
        result.putBoolean("isGdprLimited", this.isGdprLimited)
        result.putInt("destination", this.destination)

        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MainAccountFragmentArgs {
            // Sets the class loader before any read, so values are unparcelled with this class's
            // loader.
            bundle.classLoader = MainAccountFragmentArgs::class.java.classLoader
            val __isGdprLimited : Boolean
            // containsKey separates an absent key from a stored value. For example, a bundle
            // holding only destination=3 gives MainAccountFragmentArgs(false, 3).
            if (bundle.containsKey("isGdprLimited")) {
                __isGdprLimited = bundle.getBoolean("isGdprLimited")
            } else {
                __isGdprLimited = false
            }
            val __destination : Int
            if (bundle.containsKey("destination")) {
                __destination = bundle.getInt("destination")
            } else {
                __destination = 0
            }

            return MainAccountFragmentArgs(__isGdprLimited, __destination)
        }
    }
}
