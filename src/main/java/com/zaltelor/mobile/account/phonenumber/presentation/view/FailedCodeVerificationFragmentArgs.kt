/*
 * Carries the country code and phone number handed to the failed-verification screen. toBundle
 * writes them under the keys "countryCode" and "phoneNumber", and fromBundle reads them back from
 * the same keys, so a round trip returns equal args.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class FailedCodeVerificationFragmentArgs(
    val countryCode: String? = null,
    val phoneNumber: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putString("phoneNumber", this.phoneNumber)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FailedCodeVerificationFragmentArgs {
            bundle.classLoader = FailedCodeVerificationFragmentArgs::class.java.classLoader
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

            return FailedCodeVerificationFragmentArgs(
                countryCode = countryCode,
                phoneNumber = phoneNumber
            )
        }
    }
}
