/*
 * Produces NoFileUserChecker by feeding a MarketManager from its provider into
 * ProfileDomainModule.provideCheckNoFileUseCase. get resolves the provider and delegates to
 * provideDataSource, which fails fast on a null result. create returns a new factory holding the
 * given module and provider.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.domain.NoFileUserChecker
import com.zaltelor.mobile.market2.MarketManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Used by Dagger to wire [ProfileDomainModule].
 */
class DataSourceFactory(
    private val module: ProfileDomainModule,
    private val sourceProvider: Provider<MarketManager>,
) : Factory<NoFileUserChecker> {
    /**
     * Each call asks the provider for a MarketManager, so the checker is built from whatever that
     * binding yields at that moment.
     */
    override fun get(): NoFileUserChecker = provideDataSource(module, sourceProvider.get())

    companion object {
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            sourceProvider: Provider<MarketManager>,
        ): DataSourceFactory {
            return DataSourceFactory(module, sourceProvider)
        }

        // A null from provideCheckNoFileUseCase throws a NullPointerException with the fixed
        // message below.
        fun provideDataSource(
            module: ProfileDomainModule,
            marketManager: MarketManager,
        ): NoFileUserChecker = Preconditions.checkNotNull(
            module.provideCheckNoFileUseCase(marketManager),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
