/*
 * Converts VerifyCodeFragment's four optional navigation arguments between a Bundle and a typed
 * object. None of them is validated, and each falls back to a default when its key is absent.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Safe args for VerifyCodeFragment.
 */
data class VerifyCodeFragmentArgs(
    val initialCoolDownSeconds: Int = 0,
    val countryCode: String? = null,
    val phoneNumber: String? = null,
    val state: String? = null
) : NavArgs {
    @Suppress("unused")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Null strings are still written, so a round trip keeps every key present and restores
        // nulls as null.
        result.putInt("initialCoolDownSeconds", this.initialCoolDownSeconds)
        result.putString("countryCode", this.countryCode)
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("state", this.state)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle): VerifyCodeFragmentArgs {
            bundle.setClassLoader(VerifyCodeFragmentArgs::class.java.getClassLoader())

            //tease out arguments
            val initialCoolDownSeconds: Int = if (bundle.containsKey("initialCoolDownSeconds")) bundle.getInt("initialCoolDownSeconds") else 0
            // Each missing key falls back to the constructor's default: 0 for
            // initialCoolDownSeconds and null for the others. An empty Bundle therefore yields
            // VerifyCodeFragmentArgs(0, null, null, null).
            val countryCode: String? = if (bundle.containsKey("countryCode")) bundle.getString("countryCode") else null
            val phoneNumber: String? = if (bundle.containsKey("phoneNumber")) bundle.getString("phoneNumber") else null
            val state: String? = if (bundle.containsKey("state")) bundle.getString("state") else null

            //return safeargs
            return VerifyCodeFragmentArgs(initialCoolDownSeconds, countryCode, phoneNumber, state)
        }
    }
}
