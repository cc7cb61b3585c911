/*
 * Supplies a Named whose label is the uuid of the cached profile, reached by casting the context
 * to CsAppLegacy.
 */
package com.zaltelor.mobile.activities.di

import android.content.Context
import com.zaltelor.mobile.activities.CsAppLegacy
import com.zaltelor.mobile.i.identity.Named
import com.zaltelor.mobile.i.identity.NamedProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase

class AccountStatusProvider(private val context: Context) : NamedProvider {

    /**
     * This is recomputed on every read. It is null when the app has no profile, and a context that
     * is not CsAppLegacy throws ClassCastException.
     */
    override val labelProvider: Named?
        get() = (context as CsAppLegacy).profile?.let { ProfileAccountStatus(it) }

    class ProfileAccountStatus(
        private val profileUseCase: ProfileUseCase
    ) : Named {

        /**
         * Null when no profile is cached.
         */
        override val label: String?
            get() = profileUseCase.getCachedProfile()?.uuid
    }
}
