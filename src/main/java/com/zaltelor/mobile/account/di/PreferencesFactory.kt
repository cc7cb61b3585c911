/*
 * Supplies an AppOpenedTracker by passing the PreferencesHolder from its Provider into
 * PreferencesModule.provideUserPreferences, which wraps it in an AppOpenedTrackerImpl. Unlike the
 * other factories in this package, the class is public. Its get() resolves the Provider on every
 * call.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.settings2.AppOpenedTracker
import com.zaltelor.mobile.core.provider.PreferencesHolder
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PreferencesFactory(
    private val module: PreferencesModule,
    private val csUserPreferencesProvider: Provider<PreferencesHolder>
) : Factory<AppOpenedTracker> {

    override fun get(): AppOpenedTracker = providePreferences(module, csUserPreferencesProvider.get())

    companion object {

        @JvmStatic
        fun create(module: PreferencesModule, csUserPreferencesProvider: Provider<PreferencesHolder>): PreferencesFactory {
            return PreferencesFactory(module, csUserPreferencesProvider)
        }

        // Can be called without a factory instance when a PreferencesHolder is already at hand. A
        // null from the module ends in a NullPointerException carrying the message.
        fun providePreferences(module: PreferencesModule, csUserPreferences: PreferencesHolder): AppOpenedTracker {
            val appOpenedTracker = Preconditions.checkNotNull(
                module.provideUserPreferences(csUserPreferences),
                "Cannot return null from a non-@Nullable @Provides method"
            )
            return appOpenedTracker
        }
    }
}
