/*
 * Builds the required firstName navigation argument from a Bundle. fromBundle first sets the class
 * loader. It throws IllegalArgumentException, with a different message, when the key is absent or
 * when it maps to null, so any instance it returns has a non-null firstName.
 */
package com.zaltelor.mobile.resolve.resolvedpage.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class MissedPaymentsResolvedFragmentArgs(
    val firstName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MissedPaymentsResolvedFragmentArgs {
            bundle.setClassLoader(MissedPaymentsResolvedFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("firstName")) {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            return MissedPaymentsResolvedFragmentArgs(
                bundle.getString("firstName") ?: throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
