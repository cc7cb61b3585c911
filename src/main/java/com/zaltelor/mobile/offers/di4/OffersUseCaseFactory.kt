/*
 * Supplies an OffersVerticalAction to the Dagger graph. On each get() it pulls an OfferRepository
 * from its provider and passes it to OffersModule.provideOffersUseCase. The companion holds the
 * static create entry point and a helper that null-checks the module's result.
 */
package com.zaltelor.mobile.offers.di4

import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.results.repository.OffersVerticalAction
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OffersUseCaseFactory(
    private val module: OffersModule,
    private val repositoryProvider: Provider<OfferRepository>,
) : Factory<OffersVerticalAction> {

    override fun get(): OffersVerticalAction {
        return provideOffersUseCase(module, repositoryProvider.get())
    }

    companion object OffersUseCaseFactoryHelper {

        @JvmStatic
        fun create(
            module: OffersModule,
            repositoryProvider: Provider<OfferRepository>,
        ): OffersUseCaseFactory {
            return OffersUseCaseFactory(module, repositoryProvider)
        }

        fun provideOffersUseCase(
            module: OffersModule,
            repository: OfferRepository,
        ): OffersVerticalAction {
            // If the module returns null, this throws NullPointerException with the message below,
            // so the null never reaches the graph.
            return Preconditions.checkNotNull(
                module.provideOffersUseCase(repository),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
