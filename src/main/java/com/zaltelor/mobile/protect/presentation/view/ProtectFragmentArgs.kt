/*
 * Carries the screen's single boolean navigation argument, "benefits", to and from a Bundle, and
 * reads a missing key as false.
 */
package com.zaltelor.mobile.protect.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProtectFragmentArgs(
    val benefits: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("benefits", this.benefits)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProtectFragmentArgs {
            bundle.classLoader = ProtectFragmentArgs::class.java.classLoader
            val __benefits : Boolean
            // The key check makes the false default explicit instead of relying on getBoolean's
            // fallback.
            if (bundle.containsKey("benefits")) {
                __benefits = bundle.getBoolean("benefits")
            } else {
                __benefits = false
            }
            return ProtectFragmentArgs(__benefits)
        }
    }
}
