/*
 * Declares Dagger bindings that turn one PreferencesHolder into four settings objects: an
 * AppOpenedTracker, a Clearable, a HideAppFromRecentsSetting and a RecentsVisibilityStore. Each
 * method builds a new implementation around the holder it is given. All four therefore share the
 * same preferences backing only as far as Dagger supplies them the same PreferencesHolder.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.settings2.AppOpenedTracker
import com.zaltelor.mobile.settings2.AppOpenedTrackerImpl
import com.zaltelor.mobile.settings2.Clearable
import com.zaltelor.mobile.settings2.HideAppFromRecentsSetting
import com.zaltelor.mobile.settings2.HideAppFromRecentsSettingImpl
import com.zaltelor.mobile.settings2.RecentsVisibilityStore
import com.zaltelor.mobile.settings2.RecentsVisibilityStoreImpl
import com.zaltelor.mobile.settings2.UserDataClearer
import com.zaltelor.mobile.core.provider.PreferencesHolder
import dagger.Module
import dagger.Provides

/**
 * None of these methods carries a scope annotation, so Dagger calls them again for each injection
 * request.
 */
@Module
class PreferencesModule {

    @Provides
    fun provideUserPreferences(csUserPreferences: PreferencesHolder): AppOpenedTracker {
        return AppOpenedTrackerImpl(csUserPreferences)
    }

    @Provides
    fun provideSettings(csUserPreferences: PreferencesHolder): Clearable {
        return UserDataClearer(csUserPreferences)
    }

    @Provides
    fun provideCache(csUserPreferences: PreferencesHolder): HideAppFromRecentsSetting {
        return HideAppFromRecentsSettingImpl(csUserPreferences)
    }

    @Provides
    fun provideLocalStore(csUserPreferences: PreferencesHolder): RecentsVisibilityStore {
        return RecentsVisibilityStoreImpl(csUserPreferences)
    }
}
