/*
 * Dagger factory that builds a NextBestActionsMapper. get pulls a CtaViewDataMapper from its
 * provider and hands it to the module's provide method. Because the module creates a new mapper on
 * every call, each get returns a fresh instance.
 */
package com.zaltelor.mobile.b0.nextbestactions.di

import com.zaltelor.mobile.nextbestaction.mapper.NextBestActionsMapper
import com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class CtaViewDataMapperFactory(
    private val module: NextBestActionsModule,
    private val ctaViewDataMapperProvider: javax.inject.Provider<CtaViewDataMapper>
) : Factory<NextBestActionsMapper> {
    override fun get(): NextBestActionsMapper {
        // The provider is resolved on every get, so whatever scoping the provider has decides
        // whether the CtaViewDataMapper is shared.
        return provideCtaViewDataMapper(module, ctaViewDataMapperProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: NextBestActionsModule, ctaViewDataMapperProvider: javax.inject.Provider<CtaViewDataMapper>): CtaViewDataMapperFactory =
            CtaViewDataMapperFactory(module, ctaViewDataMapperProvider)

        fun provideCtaViewDataMapper(module: NextBestActionsModule, ctaViewDataMapper: CtaViewDataMapper): NextBestActionsMapper {
            // A null from the module fails fast with the message above instead of leaking null
            // into a non-nullable binding.
            return Preconditions.checkNotNull(module.provideCtaViewDataMapper(ctaViewDataMapper),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
