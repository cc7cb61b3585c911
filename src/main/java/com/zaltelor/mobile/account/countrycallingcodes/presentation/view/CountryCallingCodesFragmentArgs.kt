/*
 * Holds the navigation arguments of the calling codes screen and converts them to and from a
 * Bundle under the keys countryCode and graphId. countryCode is optional and reads back as null
 * when absent. graphId is required, and fromBundle rejects a bundle that lacks it.
 */
package com.zaltelor.mobile.account.countrycallingcodes.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class CountryCallingCodesFragmentArgs(
    val countryCode: String?,
    val graphId: Int
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putInt("graphId", this.graphId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountryCallingCodesFragmentArgs {
            // Set before any read so parcelled contents can be resolved with this class's loader.
            bundle.setClassLoader(CountryCallingCodesFragmentArgs::class.java.classLoader)
            val __countryCode : String?
            if (bundle.containsKey("countryCode")) {
                __countryCode = bundle.getString("countryCode")
            } else {
                __countryCode = null
            }
            val __graphId : Int
            if (bundle.containsKey("graphId")) {
                __graphId = bundle.getInt("graphId")
            } else {
                // For example, a bundle holding only countryCode ends here, while one holding only
                // graphId yields args with countryCode null.
                throw IllegalArgumentException("Required argument \"graphId\" is missing and does not have an android:defaultValue")
            }
            return CountryCallingCodesFragmentArgs(__countryCode, __graphId)
        }
    }
}
