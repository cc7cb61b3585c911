/*
 * Holds the one string argument for the update-reminder screen and converts it to and from a
 * navigation Bundle under the key "reminderId". fromBundle rejects a missing or null value, so
 * whatever toBundle writes reads back unchanged.
 */
package com.zaltelor.mobile.reminders.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class RemindersUpdateFragmentArgs(
    val reminderId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemindersUpdateFragmentArgs {
            // Sets the class loader before reading, so the Bundle can unparcel its contents with
            // this module's classes.
            bundle.classLoader = RemindersUpdateFragmentArgs::class.java.classLoader
            val reminderId: String?
            if (bundle.containsKey("reminderId")) {
                reminderId = bundle.getString("reminderId")
                if (reminderId == null) {
                    throw IllegalArgumentException("Argument \"reminderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reminderId\" is missing and does not have an android:defaultValue")
            }
            return RemindersUpdateFragmentArgs(reminderId)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("reminderId", this.reminderId)
        return result
    }
}
