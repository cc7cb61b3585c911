/*
 * Holds the email screen's single navigation argument and converts it to and from a Bundle under
 * the key "editableId". Reading it back throws IllegalArgumentException if the key is absent or
 * maps to null.
 */
package com.zaltelor.mobile.account.inputfields.email.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountEmailInputFragmentArgs(
    val editableId: String
) : NavArgs
{
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("editableId", this.editableId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountEmailInputFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = AccountEmailInputFragmentArgs::class.java.classLoader
            val __editableId : String?
            if (bundle.containsKey("editableId")) {
                __editableId = bundle.getString("editableId")
                // A present key with a null value is rejected here, separately from a missing key.
                requireNotNull(__editableId) { "Argument \"editableId\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"editableId\" is missing and does not have an android:defaultValue")
            }
            return AccountEmailInputFragmentArgs(__editableId)
        }
    }
}
