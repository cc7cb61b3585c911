/*
 * Holds the two navigation arguments of the account detail screen, an account id and a source
 * page, and converts them to and from a Bundle under the keys account_id and sourcePage.
 * fromBundle is the path the fragment uses; it accepts a bundle only when both keys are present
 * with non-null strings. Equality and hashing cover both fields.
 */
package com.zaltelor.mobile.report.account.presentation.detail.view

import android.os.Bundle
import androidx.navigation.NavArgs

internal class ReportAccountDetailFragmentArgs(
    val accountId: String,
    val sourcePage: String
) : NavArgs {
    /**
     * Converts the arguments into a Bundle
     * @return bundle
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("account_id", accountId)
        result.putString("sourcePage", sourcePage)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ReportAccountDetailFragmentArgs
        if (accountId != other.accountId) return false
        if (sourcePage != other.sourcePage) return false
        return true
    }

    override fun hashCode(): Int {
        // The two field hashes are combined with a 31 multiplier; for field hashes 2 and 5 the
        // result is 31 * 2 + 5 = 67.
        var result = accountId.hashCode()
        result = 31 * result + sourcePage.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportAccountDetailFragmentArgs(accountId=$accountId, sourcePage=$sourcePage)"
    }

    companion object {
        /**
         * Converts a Bundle into the arguments
         * @param bundle information associated with argument from the host Fragment
         * @return The arguments to be passed to the Fragment
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportAccountDetailFragmentArgs {
            // The class loader is set before any key is read so the bundle can unparcel with this
            // module's classes.
            bundle.classLoader = ReportAccountDetailFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value both end in
            // IllegalArgumentException with different messages; the same two checks repeat for
            // sourcePage.
            val __accountId: String?
            if (bundle.containsKey("account_id")) {
                __accountId = bundle.getString("account_id")
                if (__accountId == null) {
                    throw IllegalArgumentException("Argument \"account_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"account_id\" is missing and does not have an android:defaultValue")
            }
            val __sourcePage: String?
            if (bundle.containsKey("sourcePage")) {
                __sourcePage = bundle.getString("sourcePage")
                if (__sourcePage == null) {
                    throw IllegalArgumentException("Argument \"sourcePage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sourcePage\" is missing and does not have an android:defaultValue")
            }
            return ReportAccountDetailFragmentArgs(__accountId, __sourcePage)
        }
    }
}
