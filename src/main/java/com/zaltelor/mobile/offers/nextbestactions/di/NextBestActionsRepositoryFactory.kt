/*
 * Implements Dagger's Factory for NextBestActionsRepository by resolving three dependencies from
 * their providers and passing them to NextBestActionsModule.provideNextBestActionsRepository. It
 * holds the providers rather than their values, so each get() fetches the dependencies again and
 * builds a new repository. The companion's create builds a factory from the providers, and its
 * static provide method runs the module call with values already resolved.
 */
package com.zaltelor.mobile.offers.nextbestactions.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.nextbestactions.data.NextBestActionsRepository
import com.zaltelor.mobile.offers.nextbestaction.mapper.NextBestActionMapper
import com.zaltelor.mobile.offers.repository.OfferRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/** A [Factory] that creates a [NextBestActionsRepository]. */
class NextBestActionsRepositoryFactory(
    private val module: NextBestActionsModule,
    private val offersRepositoryProvider: Provider<OfferRepository>,
    private val nextBestActionsDataMapperProvider: Provider<NextBestActionMapper>,
    private val schedulerProvider: Provider<SchedulerProvider>
) : Factory<NextBestActionsRepository> {

    /**
     * Dependencies are fetched in constructor order: offer repository, then mapper, then scheduler
     * provider.
     */
    override fun get(): NextBestActionsRepository {
        return provideNextBestActionsRepository(
            module,
            offersRepositoryProvider.get(),
            nextBestActionsDataMapperProvider.get(),
            schedulerProvider.get()
        )
    }

    companion object {

        /**
         * JvmStatic lets Java callers call create directly instead of going through Companion.
         */
        @JvmStatic
        fun create(
            module: NextBestActionsModule,
            param0: Provider<OfferRepository>,
            param1: Provider<NextBestActionMapper>,
            param2: Provider<SchedulerProvider>
        ): NextBestActionsRepositoryFactory {
            return NextBestActionsRepositoryFactory(module, param0, param1, param2)
        }

        fun provideNextBestActionsRepository(
            module: NextBestActionsModule,
            param0: OfferRepository,
            param1: NextBestActionMapper,
            param2: SchedulerProvider
        ): NextBestActionsRepository {
            // If the module returns null, this throws a NullPointerException with the message
            // below, so it never hands out a null repository.
            return Preconditions.checkNotNull(
                module.provideNextBestActionsRepository(param0, param1, param2),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
