/*
 * Holds the one string argument for the set-reminder screen and converts it to and from a
 * navigation Bundle under the key "applyClickId". fromBundle rejects a missing or null value, so
 * whatever toBundle writes reads back unchanged.
 */
package com.zaltelor.mobile.reminders.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class RemindersSetFragmentArgs(
    val applyClickId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemindersSetFragmentArgs {
            // Sets the class loader before reading, so the Bundle can unparcel its contents with
            // this module's classes.
            bundle.classLoader = RemindersSetFragmentArgs::class.java.classLoader
            val applyClickId: String?
            if (bundle.containsKey("applyClickId")) {
                applyClickId = bundle.getString("applyClickId")
                if (applyClickId == null) {
                    throw IllegalArgumentException("Argument \"applyClickId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"applyClickId\" is missing and does not have an android:defaultValue")
            }
            return RemindersSetFragmentArgs(applyClickId)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("applyClickId", this.applyClickId)
        return result
    }
}
