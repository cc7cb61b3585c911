package com.zaltelor.mobile.settings.di

import com.zaltelor.mobile.settings.actions.Action
import dagger.internal.Factory
import dagger.internal.Preconditions

class SettingsStoreFactory(
    private val module: SettingsModule
) : Factory<Action> {
    /**
     * Every call asks the module again, so a new Action is returned each time.
     */
    override fun get(): Action = provideSettingsStore(module)

    companion object {
        @JvmStatic
        fun provideSettingsStore(`module`: SettingsModule): Action =
            Preconditions.checkNotNull(module.provideSettingsStore(),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
