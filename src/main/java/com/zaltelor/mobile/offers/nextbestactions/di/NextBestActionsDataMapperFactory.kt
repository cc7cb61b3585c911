/*
 * Implements Dagger's Factory for NextBestActionMapper by delegating to
 * NextBestActionsModule.provideNextBestActionsDataMapper. get() takes a CtaDataMapper from its
 * provider on each call and hands it to the module, so each call returns a newly built mapper. The
 * companion's create and provide methods reach the same module method without needing a factory
 * instance.
 */
package com.zaltelor.mobile.offers.nextbestactions.di

import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import com.zaltelor.mobile.offers.nextbestaction.mapper.NextBestActionMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/** A [Factory] that creates a [NextBestActionMapper]. */
class NextBestActionsDataMapperFactory(
    private val module: NextBestActionsModule,
    private val ctaDataMapperProvider: Provider<CtaDataMapper>
) : Factory<NextBestActionMapper> {

    override fun get(): NextBestActionMapper {
        return provideNextBestActionsDataMapper(module, ctaDataMapperProvider.get())
    }

    companion object {

        /**
         * JvmStatic lets Java callers call create directly instead of going through Companion.
         */
        @JvmStatic
        fun create(
            module: NextBestActionsModule,
            param0: Provider<CtaDataMapper>
        ): NextBestActionsDataMapperFactory {
            return NextBestActionsDataMapperFactory(module, param0)
        }

        fun provideNextBestActionsDataMapper(
            module: NextBestActionsModule,
            param0: CtaDataMapper
        ): NextBestActionMapper {
            // checkNotNull throws a NullPointerException with this message if the module returns
            // null, so callers never receive a null mapper.
            return Preconditions.checkNotNull(
                module.provideNextBestActionsDataMapper(param0),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
