/*
 * Carries the question screen's single navigation argument and converts it to and from a Bundle
 * under the key "editableId".
 */
package com.zaltelor.mobile.account.questions.details.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountQuestionsDetailFragmentArgs(val editableId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountQuestionsDetailFragmentArgs {
            val editableId: String
            bundle.setClassLoader(AccountQuestionsDetailFragmentArgs::class.java.classLoader)
            // Both a missing key and an explicit null value throw, so a built instance never holds
            // a null editableId.
            if (bundle.containsKey("editableId")) {
                editableId = bundle.getString("editableId") ?: throw IllegalArgumentException("Argument \"editableId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"editableId\" is missing and does not have an android:defaultValue")
            }
            return AccountQuestionsDetailFragmentArgs(editableId)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Uses the same key that fromBundle reads, so the output round-trips.
        result.putString("editableId", this.editableId)
        return result
    }
}
