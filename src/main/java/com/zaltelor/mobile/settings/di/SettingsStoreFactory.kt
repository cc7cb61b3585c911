package com.zaltelor.mobile.settings.di

import com.zaltelor.mobile.settings.actions.Action2
import dagger.internal.Factory
import dagger.internal.Preconditions

class SettingsStoreFactory(
    private val module: SettingsModule
) : Factory<Action2> {
    /**
     * Every call asks the module again, so a new Action2 is returned each time.
     */
    override fun get(): Action2 = provideSettingsStore(module)

    companion object {
        @JvmStatic
        fun provideSettingsStore(`module`: SettingsModule): Action2 =
            Preconditions.checkNotNull(module.provideSettingsStore(),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
