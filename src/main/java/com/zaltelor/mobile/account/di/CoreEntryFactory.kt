/*
 * Supplies a RecentsVisibilityStore by giving a PreferencesHolder to the PreferencesModule's
 * provideLocalStore, resolving the holder only when get runs.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.settings2.RecentsVisibilityStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CoreEntryFactory(
    private val module: PreferencesModule,
    private val param0: Provider<PreferencesHolder>,
) : Factory<RecentsVisibilityStore> {
    override fun get(): RecentsVisibilityStore = provide(module, param0.get())

    companion object {
        @JvmStatic
        fun create(
            module: PreferencesModule,
            param0: Provider<PreferencesHolder>,
        ): CoreEntryFactory = CoreEntryFactory(module, param0)

        // Needs no factory instance; a null from provideLocalStore becomes a NullPointerException
        // carrying the message below instead of reaching the caller.
        fun provide(
            module: PreferencesModule,
            param0: PreferencesHolder,
        ): RecentsVisibilityStore = Preconditions.checkNotNull(
            module.provideLocalStore(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
