/*
 * Converts the four required navigation arguments of VerifyAppFragment (state, qrcodeImage,
 * qrcodeUri and secretValue) between a Bundle and a typed object. toBundle writes each as a string
 * under a key equal to its property name. fromBundle reads them back in that order and throws
 * IllegalArgumentException at the first argument that is absent or null. A bundle made by toBundle
 * from an instance and left unchanged therefore passes fromBundle and yields an equal instance.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Safe args for VerifyAppFragment.
 */
data class VerifyAppFragmentArgs(
    val state: String,
    val qrcodeImage: String,
    val qrcodeUri: String,
    val secretValue: String
) : NavArgs {
    @Suppress("unused")
    fun toBundle(): Bundle {
        // The keys must match the ones read in fromBundle exactly; renaming a key on one side
        // alone makes fromBundle report that argument as missing.
        val result = Bundle()
        result.putString("state", this.state)
        result.putString("qrcodeImage", this.qrcodeImage)
        result.putString("qrcodeUri", this.qrcodeUri)
        result.putString("secretValue", this.secretValue)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle): VerifyAppFragmentArgs {
            // Sets the loader used for unparcelling before the first get call.
            bundle.setClassLoader(VerifyAppFragmentArgs::class.java.getClassLoader())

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
            // Each argument gets the same two checks. A missing key and a key mapped to null are
            // reported with different messages, so the exception shows which case occurred.
            val qrcodeImage: String?
            if (bundle.containsKey("qrcodeImage")) {
                qrcodeImage = bundle.getString("qrcodeImage")
                if (qrcodeImage == null) {
                    throw IllegalArgumentException("Argument \"qrcodeImage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"qrcodeImage\" is missing and does not have an android:defaultValue")
            }
            val qrcodeUri: String?
            if (bundle.containsKey("qrcodeUri")) {
                qrcodeUri = bundle.getString("qrcodeUri")
                if (qrcodeUri == null) {
                    throw IllegalArgumentException("Argument \"qrcodeUri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"qrcodeUri\" is missing and does not have an android:defaultValue")
            }
            val secretValue: String?
            if (bundle.containsKey("secretValue")) {
                secretValue = bundle.getString("secretValue")
                if (secretValue == null) {
                    throw IllegalArgumentException("Argument \"secretValue\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"secretValue\" is missing and does not have an android:defaultValue")
            }

            //return safeargs
            return VerifyAppFragmentArgs(state!!, qrcodeImage!!, qrcodeUri!!, secretValue!!)
        }
    }
}
