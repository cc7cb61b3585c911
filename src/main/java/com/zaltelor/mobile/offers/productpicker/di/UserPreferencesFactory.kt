/*
 * Supplies the offers KeyValueStore: each get() resolves a Context from its Provider and calls
 * OffersModule.provideUserPreferences, which builds a new PreferenceStore each time.
 */
package com.zaltelor.mobile.offers.productpicker.di

import android.content.Context
import com.zaltelor.mobile.core.utils.KeyValueStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class UserPreferencesFactory(
    private val module: OffersModule,
    private val param0: Provider<Context>,
) : Factory<KeyValueStore> {
    override fun `get`(): KeyValueStore = provideUserPreferences(module, param0.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: OffersModule,
            param0: Provider<Context>,
        ): UserPreferencesFactory = UserPreferencesFactory(module, param0)

        // The Context goes straight into PreferenceStore, so which Context the component supplies
        // decides what the store is built from, and a null result throws NullPointerException.
        public fun provideUserPreferences(module: OffersModule, param0: Context): KeyValueStore =
            Preconditions.checkNotNull(module.provideUserPreferences(param0),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
