/*
 * Supplies the KeyValueStore from the module's provideUserPreferences, resolving the Context from
 * its provider on each get call.
 */
package com.zaltelor.mobile.firstexp.di

import android.content.Context
import com.zaltelor.mobile.core.utils.KeyValueStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ContextUtilsFactory(
    private val module: FirstTimeExperienceModule,
    private val param0: Provider<Context>
) : Factory<KeyValueStore> {
    override fun get(): KeyValueStore {
        return provideUtils(module, param0.get())
    }

    companion object {
        /**
         * create only stores the module and the provider; nothing is resolved until get runs.
         */
        @JvmStatic
        fun create(
            module: FirstTimeExperienceModule,
            param0: Provider<Context>
        ): ContextUtilsFactory {
            return ContextUtilsFactory(module, param0)
        }

        fun provideUtils(
            module: FirstTimeExperienceModule,
            param0: Context
        ): KeyValueStore {
            val store = module.provideUserPreferences(param0)
            // Throws a NullPointerException with this message if the module returns null, instead
            // of passing null on to consumers.
            Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method")
            return store
        }
    }
}
