/*
 * Exposes the app's profile use case by casting the Context to CsAppLegacy and reading its profile
 * on every access.
 */
package com.zaltelor.mobile.activities.di

import android.content.Context
import com.zaltelor.mobile.activities.CsAppLegacy
import com.zaltelor.mobile.profile.domain.ProfileUseCase

class GetProfileUseCaseProvider(
    private val context: Context
) {

    val profileUseCase: ProfileUseCase
        get() {
            // A null profile throws IllegalStateException with this message instead of returning
            // null.
            return checkNotNull((context as CsAppLegacy).profile) {
                "UserScopedGetProfileUseCase is expected but not available."
            }
        }
}
