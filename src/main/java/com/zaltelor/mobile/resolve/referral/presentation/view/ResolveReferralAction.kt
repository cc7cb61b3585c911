/*
 * Carries the partner id between screens as a bundle string under the key referralId, with
 * toBundle and fromBundle as inverses.
 */
package com.zaltelor.mobile.resolve.referral.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the referral page: the id of the partner it shows ("stepchange" or
 * "tully").
 */
data class ResolveReferralAction(
    val referralId: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("referralId", this.referralId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResolveReferralAction {
            // A bundle without referralId fails at once with IllegalArgumentException instead of
            // giving a null id.
            val referralId = bundle.getString("referralId")
                ?: throw IllegalArgumentException("Required argument \"referralId\" is missing")
            return ResolveReferralAction(referralId)
        }
    }
}
