/*
 * Holds the currency screen's single navigation argument and converts it to and from a Bundle
 * under the key "editableId". fromBundle rejects both a missing key and a key that maps to null.
 */
package com.zaltelor.mobile.account.inputfields.currency.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountCurrencyInputFragmentArgs(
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
        fun fromBundle(bundle: Bundle): AccountCurrencyInputFragmentArgs {
            // Sets the class loader on the bundle before reading, so values are unparcelled with
            // this class's loader.
            bundle.classLoader = AccountCurrencyInputFragmentArgs::class.java.classLoader
            val __editableId : String?
            if (bundle.containsKey("editableId")) {
                __editableId = bundle.getString("editableId")
                // Throws IllegalArgumentException when the key is present but its value is null.
                requireNotNull(__editableId) { "Argument \"editableId\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"editableId\" is missing and does not have an android:defaultValue")
            }
            return AccountCurrencyInputFragmentArgs(__editableId)
        }
    }
}
