/*
 * Exposes per-session values through the application object. App implements this interface, and
 * AppDelegate fills profile and configProvider when a session starts.
 */
package com.zaltelor.mobile.activities

import com.zaltelor.mobile.i.predicates.Predicate
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.settings2.NotificationSettingsGateway

/**
 * What the older providers read from the application: the signed-in user's profile, marketing
 * preferences and feature flags.
 */
interface CsAppLegacy {
    val profile: ProfileUseCase?

    val authState: NotificationSettingsGateway

    val configProvider: Predicate
}
