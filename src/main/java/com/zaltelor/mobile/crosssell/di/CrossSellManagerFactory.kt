/*
 * Builds a CrossSellManager for the Dagger graph. get() takes a KeyValueStore from its provider on
 * each call and hands it to provideInstance, which calls the module's method, so every call
 * constructs a new manager.
 */
package com.zaltelor.mobile.crosssell.di

import com.zaltelor.mobile.core.utils.KeyValueStore
import com.zaltelor.mobile.crosssell.storage.CrossSellManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CrossSellManagerFactory(
    private val module: CrossSellModule,
    private val param0: Provider<KeyValueStore>
) : Factory<CrossSellManager> {

    override fun get(): CrossSellManager = provideInstance(module, param0.get())

    companion object {
        @JvmStatic
        fun create(module: CrossSellModule, param0: Provider<KeyValueStore>): CrossSellManagerFactory =
                CrossSellManagerFactory(module, param0)

        // Preconditions.checkNotNull throws with this message if the module method returns null,
        // so null never enters the graph.
        fun provideInstance(module: CrossSellModule, param0: KeyValueStore): CrossSellManager =
                Preconditions.checkNotNull(
                    module.provideCrossSellManager(param0),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
    }
}
