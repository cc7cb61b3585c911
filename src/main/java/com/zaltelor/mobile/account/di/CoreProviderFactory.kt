/*
 * Supplies a Clearable by handing a PreferencesHolder, read from its Provider on each get, to the
 * PreferencesModule's provideSettings.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.settings2.Clearable
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CoreProviderFactory(
    private val module: PreferencesModule,
    private val param0: Provider<PreferencesHolder>,
) : Factory<Clearable> {
    override fun get(): Clearable = provide(module, param0.get())

    companion object {
        // A null from provideSettings is turned into a NullPointerException with this message.
        @JvmStatic
        fun provide(
            module: PreferencesModule,
            param0: PreferencesHolder
        ): Clearable = Preconditions.checkNotNull(
            module.provideSettings(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
