/*
 * Supplies a ContactOptInViewMapper by taking a ResourceProvider from its provider and passing it
 * to MarketingOptInModule.provideViewMapper.
 */
package com.zaltelor.mobile.communication_preferences.di

import com.zaltelor.mobile.marketingoptin.ui.mapper.ContactOptInViewMapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

public class ViewMapperFactory(
    private val module: MarketingOptInModule,
    private val resourceProviderProvider: javax.inject.Provider<ResourceProvider>
) : Factory<ContactOptInViewMapper> {
    /**
     * Reads the provider on every call and returns a newly built mapper each time.
     */
    override fun get(): ContactOptInViewMapper {
        return provideViewMapper(module, resourceProviderProvider.get())
    }

    public companion object {
        @JvmStatic
        public fun create(module: MarketingOptInModule, resourceProviderProvider: javax.inject.Provider<ResourceProvider>): ViewMapperFactory {
            return ViewMapperFactory(module, resourceProviderProvider)
        }

        /**
         * Throws NullPointerException with the message below if the module returns null, so this
         * factory never hands out null.
         */
        public fun provideViewMapper(module: MarketingOptInModule, resourceProvider: ResourceProvider): ContactOptInViewMapper {
            return Preconditions.checkNotNull(module.provideViewMapper(resourceProvider),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
