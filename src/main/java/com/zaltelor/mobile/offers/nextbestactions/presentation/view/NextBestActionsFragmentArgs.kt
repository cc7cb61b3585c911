/*
 * Carries the two string navigation arguments of the next-best-actions screen and converts them to
 * and from a Bundle under the keys "path" and "vertical". toBundle and fromBundle use the same
 * keys, so a bundle written by one is read back by the other.
 */
package com.zaltelor.mobile.offers.nextbestactions.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class NextBestActionsFragmentArgs(
        val path: String,
        val vertical: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("path", this.path)
        result.putString("vertical", this.vertical)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NextBestActionsFragmentArgs {
            bundle.setClassLoader(NextBestActionsFragmentArgs::class.java.getClassLoader())
            // An absent key and a key mapped to null both throw IllegalArgumentException, with
            // different messages; path is checked first, so a bundle missing both keys reports
            // path.
            if (bundle.containsKey("path")) {
                val path: String = bundle.getString("path") ?: throw java.lang.IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
                if (bundle.containsKey("vertical")) {
                    val vertical: String = bundle.getString("vertical") ?: throw java.lang.IllegalArgumentException("Argument \"vertical\" is marked as non-null but was passed a null value.")
                    return NextBestActionsFragmentArgs(path, vertical)
                } else {
                    throw java.lang.IllegalArgumentException("Required argument \"vertical\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
