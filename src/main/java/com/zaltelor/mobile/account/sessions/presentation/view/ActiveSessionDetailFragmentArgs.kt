/*
 * Rebuilds the detail screen's one required argument, sessionId, from a navigation Bundle. A
 * missing key or a null value throws IllegalArgumentException, because no default exists to fall
 * back on.
 */
package com.zaltelor.mobile.account.sessions.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ActiveSessionDetailFragmentArgs(
    val sessionId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActiveSessionDetailFragmentArgs {
            // Sets the bundle's class loader before any read, so its contents are unparcelled with
            // this class's loader.
            bundle.setClassLoader(ActiveSessionDetailFragmentArgs::class.java.classLoader)
            val __sessionId : String?
            if (bundle.containsKey("sessionId")) {
                __sessionId = bundle.getString("sessionId")
                if (__sessionId == null) {
                    throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }
            return ActiveSessionDetailFragmentArgs(__sessionId)
        }
    }
}
