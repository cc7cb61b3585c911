/*
 * Returns the app's authState as a NotificationSettingsGateway by casting the Context to
 * CsAppLegacy; a null authState throws IllegalStateException rather than returning null.
 */
package com.zaltelor.mobile.activities.di

import android.content.Context
import com.zaltelor.mobile.activities.CsAppLegacy
import com.zaltelor.mobile.settings2.NotificationSettingsGateway

class MarketingPreferencesProvider(private val context: Context) {

    fun getMarketingPreferencesUseCase(): NotificationSettingsGateway = (context as CsAppLegacy).authState
        ?: throw IllegalStateException("UserScopedUpdateMarketingPreferencesUseCase is expected but not available.")
}
