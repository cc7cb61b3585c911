/*
 * Moves the one required navigation argument, state, between a Bundle and a typed object: toBundle
 * writes it under the key "state", and fromBundle reads it back, rejecting a bundle that lacks the
 * key or maps it to null.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Safe args for VerifyAppCodeFragment.
 */
data class VerifyAppCodeFragmentArgs(
    val state: String
) : NavArgs {
    @Suppress("unused")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("state", this.state)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle): VerifyAppCodeFragmentArgs {
            // Sets the class loader used for unparcelling before any value is read from the
            // bundle.
            bundle.setClassLoader(VerifyAppCodeFragmentArgs::class.java.getClassLoader())

            //verify arguments
            val state: String?
            if (bundle.containsKey("state")) {
                state = bundle.getString("state")
                if (state == null) {
                    throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            }

            //return safeargs
            return VerifyAppCodeFragmentArgs(state!!)
        }
    }
}
