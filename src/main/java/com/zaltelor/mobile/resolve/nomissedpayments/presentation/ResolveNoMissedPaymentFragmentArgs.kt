/*
 * Reads the fragment's single required argument, firstName, out of a Bundle into a NavArgs data
 * class.
 */
package com.zaltelor.mobile.resolve.nomissedpayments.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResolveNoMissedPaymentFragmentArgs(
    val firstName: String,
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): ResolveNoMissedPaymentFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels its
            // contents with this class's loader.
            bundle.setClassLoader(ResolveNoMissedPaymentFragmentArgs::
            class.java.classLoader)
            val __firstName : String
            // A missing key and a key mapped to null both fail with IllegalArgumentException; no
            // default value is used.
            if (bundle.containsKey("firstName")) {
                __firstName = bundle.getString("firstName") ?:
                        throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            return ResolveNoMissedPaymentFragmentArgs(__firstName)
        }
    }
}
