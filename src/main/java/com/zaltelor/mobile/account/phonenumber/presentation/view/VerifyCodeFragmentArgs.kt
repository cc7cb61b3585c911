/*
 * Carries the initial cool-down in seconds, the country code and the phone number passed to the
 * code-entry screen. toBundle writes them to a Bundle, and fromBundle reads them back from the
 * same three keys.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyCodeFragmentArgs(
    val initialCoolDownSeconds: Int = 0,
    val countryCode: String? = null,
    val phoneNumber: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("initialCoolDownSeconds", this.initialCoolDownSeconds)
        result.putString("countryCode", this.countryCode)
        result.putString("phoneNumber", this.phoneNumber)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyCodeFragmentArgs {
            bundle.classLoader = VerifyCodeFragmentArgs::class.java.classLoader
            val initialCoolDownSeconds: Int
            // A missing cool-down key falls back to 0, the constructor default, so only the two
            // strings can come back null; for example, an empty Bundle yields (0, null, null).
            initialCoolDownSeconds = if (bundle.containsKey("initialCoolDownSeconds")) {
                bundle.getInt("initialCoolDownSeconds")
            } else {
                0
            }

            val countryCode: String?
            countryCode = if (bundle.containsKey("countryCode")) {
                bundle.getString("countryCode")
            } else {
                null
            }

            val phoneNumber: String?
            phoneNumber = if (bundle.containsKey("phoneNumber")) {
                bundle.getString("phoneNumber")
            } else {
                null
            }

            return VerifyCodeFragmentArgs(
                initialCoolDownSeconds = initialCoolDownSeconds,
                countryCode = countryCode,
                phoneNumber = phoneNumber
            )
        }
    }
}
