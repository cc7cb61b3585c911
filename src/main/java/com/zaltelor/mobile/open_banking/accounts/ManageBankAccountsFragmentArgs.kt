/*
 * Carries the two navigation arguments of the manage-accounts screen and converts them to and from
 * a Bundle under fixed string keys.
 */
package com.zaltelor.mobile.open_banking.accounts

import android.os.Bundle
import androidx.navigation.NavArgs

data class ManageBankAccountsFragmentArgs(
    val sourceDestination: String? = null,
    val unlinkResult: Boolean = false
) : NavArgs {
    /**
     * Both keys are written every time, so fromBundle(toBundle()) gives an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sourceDestination", this.sourceDestination)
        result.putBoolean("unlinkResult", this.unlinkResult)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageBankAccountsFragmentArgs {
            bundle.classLoader = ManageBankAccountsFragmentArgs::class.java.classLoader
            val unlinkResult: Boolean
            // Absent keys fall back to the constructor defaults, so a bundle holding only
            // unlinkResult=true gives (null, true).
            val sourceDestination: String? = if (bundle.containsKey("sourceDestination")) {
                bundle.getString("sourceDestination")
            } else {
                null
            }

            unlinkResult = if (bundle.containsKey("unlinkResult")) {
                bundle.getBoolean("unlinkResult")
            } else {
                false
            }

            return ManageBankAccountsFragmentArgs(sourceDestination, unlinkResult)
        }
    }
}
