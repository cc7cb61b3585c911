/*
 * Supplies a LendersListViewModelFactory to Dagger by passing five dependencies to
 * LendersModule.provideLendersListPresenter. get() resolves each Provider at call time and hands
 * the plain values to the static provide, which fails rather than return null; create builds the
 * factory from the module and the providers.
 */
package com.zaltelor.mobile.lenders.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.lender.data.LendersUseCase
import com.zaltelor.mobile.contact.ui.call.ResolveDataMapper2
import com.zaltelor.mobile.contact.ui.chat.LendersListViewModelFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The module is held as a concrete instance, while each dependency stays behind a Provider so
 * nothing is resolved until get() runs.
 */
class LenderModuleFactory constructor(
        private val module: LendersModule,
        private val repository: Provider<LendersUseCase>,
        private val mapper: Provider<ResolveDataMapper2>,
        private val featureProvider: Provider<SchedulerProvider>,
        private val navigator: Provider<Navigator>,
        private val analytics: Provider<ResolveAnalytics>,
) : Factory<LendersListViewModelFactory> {

    /**
     * Each call resolves all five providers again, so whether the same instances come back depends
     * on how those providers are scoped.
     */
    override fun get(): LendersListViewModelFactory {
        return provide(
            module,
            repository.get(),
            mapper.get(),
            featureProvider.get(),
            navigator.get(),
            analytics.get()
        )
    }

    companion object {

        /**
         * Usable directly when the values are already resolved; Preconditions.checkNotNull throws
         * a NullPointerException with the given message if the module method returns null, so null
         * never reaches the injection site.
         */
        fun provide(
            module: LendersModule,
            repository: LendersUseCase,
            mapper: ResolveDataMapper2,
            featureProvider: SchedulerProvider,
            navigator: Navigator,
            analytics: ResolveAnalytics
        ): LendersListViewModelFactory =
            Preconditions.checkNotNull(
                module.provideLendersListPresenter(
                    repository,
                    mapper,
                    featureProvider,
                    navigator,
                    analytics
                ), "Cannot return null from a non-@Nullable @Provides method"
            )

        @JvmStatic
        fun create(
            module: LendersModule,
            repository: Provider<LendersUseCase>,
            mapper: Provider<ResolveDataMapper2>,
            featureProvider: Provider<SchedulerProvider>,
            navigator: Provider<Navigator>,
            analytics: Provider<ResolveAnalytics>,
        ): LenderModuleFactory {
            return LenderModuleFactory(
                module = module,
                repository = repository,
                mapper = mapper,
                featureProvider = featureProvider,
                navigator = navigator,
                analytics = analytics,
            )
        }
    }
}
