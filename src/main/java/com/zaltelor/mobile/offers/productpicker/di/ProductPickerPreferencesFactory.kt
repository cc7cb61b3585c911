/*
 * Builds the DismissedIdsReader binding: each get() resolves a KeyValueStore from its Provider and
 * hands it to OffersModule.provideProductPickerStore, which throws if the result is null.
 */
package com.zaltelor.mobile.offers.productpicker.di

import com.zaltelor.mobile.core.utils.KeyValueStore
import com.zaltelor.mobile.productpicker.data.DismissedIdsReader
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The class is named for preferences, but it produces the reader from provideProductPickerStore
 * and not the writer from provideProductPickerPreferences.
 */
public class ProductPickerPreferencesFactory(
    private val module: OffersModule,
    private val param0: Provider<KeyValueStore>,
) : Factory<DismissedIdsReader> {
    override fun `get`(): DismissedIdsReader =
        provideProductPickerStore(module, param0.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: OffersModule,
            param0: Provider<KeyValueStore>,
        ): ProductPickerPreferencesFactory = ProductPickerPreferencesFactory(module,
            param0)

        public fun provideProductPickerStore(
            module: OffersModule,
            param0: KeyValueStore,
        ): DismissedIdsReader =
            Preconditions.checkNotNull(module.provideProductPickerStore(param0),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
