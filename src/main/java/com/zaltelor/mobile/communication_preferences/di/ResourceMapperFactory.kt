/*
 * Supplies a ProductOptInViewMapper by passing the ResourceProvider from its provider to
 * MarketingOptInModule.provideResourceMapper.
 */
package com.zaltelor.mobile.communication_preferences.di

import com.zaltelor.mobile.marketingoptin.ui.mapper.ProductOptInViewMapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

public class ResourceMapperFactory(
    private val module: MarketingOptInModule,
    private val resourceProviderProvider: javax.inject.Provider<ResourceProvider>
) : Factory<ProductOptInViewMapper> {
    /**
     * Fetches the ResourceProvider at call time, so each new mapper wraps whatever instance the
     * provider returns at that moment.
     */
    override fun get(): ProductOptInViewMapper {
        return provideResourceMapper(module, resourceProviderProvider.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            module: MarketingOptInModule,
            resourceProviderProvider: javax.inject.Provider<ResourceProvider>
        ): ResourceMapperFactory {
            return ResourceMapperFactory(module, resourceProviderProvider)
        }

        /**
         * Throws NullPointerException with the message below if the module returns null. The
         * mapper type here is the product one, not the contact one.
         */
        public fun provideResourceMapper(module: MarketingOptInModule, resourceProvider: ResourceProvider):
                ProductOptInViewMapper {
            return Preconditions.checkNotNull(module.provideResourceMapper(resourceProvider),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
