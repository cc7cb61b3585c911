/*
 * Dagger module that binds Action2 to NoOpAction and NetworkState to OfflineNetworkState, building
 * a new instance on every call because neither method is scoped.
 */
package com.zaltelor.mobile.settings.di

import com.zaltelor.mobile.core.utils.NetworkState
import com.zaltelor.mobile.settings.OfflineNetworkState
import com.zaltelor.mobile.settings.actions.Action2
import com.zaltelor.mobile.settings.actions.NoOpAction
import dagger.Module
import dagger.Provides

@Module
class SettingsModule {

    @Provides
    fun provideSettingsStore() : Action2 {
        // Every Action2 injected from this module is a NoOpAction.
        return NoOpAction()
    }

    /**
     * Settings code that injects NetworkState therefore always sees an offline connection.
     */
    @Provides
    fun provideSettingsValues() : NetworkState {
        return OfflineNetworkState()
    }
}
