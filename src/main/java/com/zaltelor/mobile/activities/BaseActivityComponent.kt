/*
 * Extends SessionController with a nullable profile use case, an auth-state gateway, a
 * Predicate-typed config provider and a splash flag.
 */
package com.zaltelor.mobile.activities

import com.zaltelor.mobile.i.predicates.Predicate
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.settings2.NotificationSettingsGateway

// Implemented by the application; BaseActivity reads isSplashShown() from it
interface BaseActivityComponent : SessionController {
    val profile: ProfileUseCase?

    val authState: NotificationSettingsGateway

    val configProvider: Predicate

    /**
     * A false value at onCreate makes BaseActivity redirect to the splash screen.
     */
    fun isSplashShown(): Boolean
}
