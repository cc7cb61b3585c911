/*
 * Supplies a HideAppFromRecentsSetting from the PreferencesModule's provideCache, fed with a
 * PreferencesHolder taken from its Provider when get is called.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.settings2.HideAppFromRecentsSetting
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CoreModuleFactory(
    private val module: PreferencesModule,
    private val param0: Provider<PreferencesHolder>,
) : Factory<HideAppFromRecentsSetting> {
    /**
     * No result is kept, so two calls to get mean two holder lookups and two module calls.
     */
    override fun get(): HideAppFromRecentsSetting = provide(module, param0.get())

    companion object {
        @JvmStatic
        fun create(
            module: PreferencesModule,
            param0: Provider<PreferencesHolder>,
        ): CoreModuleFactory = CoreModuleFactory(module, param0)

        // Static to Java callers as well, so the value can be built straight from a holder; a null
        // from the module throws.
        @JvmStatic
        fun provide(
            module: PreferencesModule,
            param0: PreferencesHolder,
        ): HideAppFromRecentsSetting = Preconditions.checkNotNull(
            module.provideCache(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
