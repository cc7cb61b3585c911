/*
 * Carries the editableId navigation argument to and from a Bundle under the key "editableId".
 * toBundle writes it; fromBundle reads it back and rejects a bundle where the key is absent or
 * holds null, so every instance has a non-null id.
 */
package com.zaltelor.mobile.account.inputfields.list.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountListInputFragmentArgs(
    val editableId: String
) : NavArgs {
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("editableId", this.editableId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountListInputFragmentArgs {
            // The class loader is set before reading so the bundle unpacks with this class's
            // loader.
            bundle.classLoader = com.zaltelor.mobile.account.inputfields.list.presentation.view.AccountListInputFragmentArgs::class.java.classLoader
            val __editableId : String?
            if (bundle.containsKey("editableId")) {
                __editableId = bundle.getString("editableId")
                if (__editableId == null) {
                    throw IllegalArgumentException("Argument \"editableId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"editableId\" is missing and does not have an android:defaultValue")
            }
            return com.zaltelor.mobile.account.inputfields.list.presentation.view.AccountListInputFragmentArgs(__editableId)
        }
    }
}
