/*
 * Holds the two navigation arguments for the enhanced offers screen and rebuilds them from a
 * Bundle, failing fast when either is absent or providerName is null.
 */
package com.zaltelor.mobile.open_banking.enhanced_offers.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class EnhancedOffersFragmentArgs(
    val providerName: String,
    val providerId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnhancedOffersFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = EnhancedOffersFragmentArgs::class.java.classLoader
            // Checks run in order: providerName present, then non-null, then providerId present.
            // The first failure throws.
            return if (!bundle.containsKey("providerName")) {
                throw IllegalArgumentException("Required argument \"providerName\" is missing and does not have an android:defaultValue")
            } else {
                val string = bundle.getString("providerName")
                if (string == null) {
                    throw IllegalArgumentException("Argument \"providerName\" is marked as non-null but was passed a null value.")
                } else if (bundle.containsKey("providerId")) {
                    EnhancedOffersFragmentArgs(string, bundle.getInt("providerId"))
                } else {
                    throw IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue")
                }
            }
        }
    }
}
