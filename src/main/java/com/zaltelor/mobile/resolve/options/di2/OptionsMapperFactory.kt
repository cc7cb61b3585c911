/*
 * Dagger Factory for ResolveOptionsMapper. get() resolves the ResourceProvider, and the static
 * provideOptionsMapper asks OptionsModule to build a new mapper from it, throwing if the module
 * returns null.
 */
package com.zaltelor.mobile.resolve.options.di2

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.resolve.options.presentation.mapper.mapping.ResolveOptionsMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OptionsMapperFactory(
        private val module: OptionsModule,
        private val resourceProviderProvider: Provider<ResourceProvider>) : Factory<ResolveOptionsMapper> {

    /**
     * A fresh ResourceProvider is requested on each call; the mapper depends on nothing else.
     */
    override fun get(): ResolveOptionsMapper {
        return provideOptionsMapper(module, resourceProviderProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(
                module: OptionsModule,
                resourceProviderProvider: Provider<ResourceProvider>): OptionsMapperFactory = OptionsMapperFactory(module, resourceProviderProvider)

        fun provideOptionsMapper(module: OptionsModule, resourceProvider: ResourceProvider): ResolveOptionsMapper =
                Preconditions.checkNotNull(
                        module.provideOptionsMapper(resourceProvider),
                        "Cannot return null from a non-@Nullable @Provides method")
    }
}
