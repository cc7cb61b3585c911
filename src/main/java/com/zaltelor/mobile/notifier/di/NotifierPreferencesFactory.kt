/*
 * Gives Dagger a DismissedBannerStore by taking a PreferencesHolder from its provider on each
 * get() and passing it to NotifierModule.providePreferences. A null result is turned into an
 * exception before anything is returned. The companion offers both creation and direct provision.
 */
package com.zaltelor.mobile.notifier.di

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.universalnotifier.usecase.DismissedBannerStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NotifierPreferencesFactory(
    private val module: NotifierModule,
    private val csUserPreferencesProvider: Provider<PreferencesHolder>
) : Factory<DismissedBannerStore> {

    override fun get(): DismissedBannerStore {
        // The holder is resolved at call time, so each store is built from whatever holder the
        // graph supplies at that moment.
        return providePreferences(module, csUserPreferencesProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: NotifierModule,
            csUserPreferencesProvider: Provider<PreferencesHolder>
        ): NotifierPreferencesFactory {
            return NotifierPreferencesFactory(module, csUserPreferencesProvider)
        }

        fun providePreferences(
            instance: NotifierModule,
            csUserPreferences: PreferencesHolder
        ): DismissedBannerStore {
            return Preconditions.checkNotNull(
                instance.providePreferences(csUserPreferences),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
