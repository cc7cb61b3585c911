/*
 * Wires the missed-payments resolve screen into Dagger. One binding supplies the view-model
 * factory, and the other supplies the LandingPageRefreshSource that factory needs, backed by the
 * missed-payments repository. Dagger first builds the refresh source from
 * MissedPaymentsRepository, then passes it, with the shared providers, into the view-model
 * factory.
 */
package com.zaltelor.mobile.missedpayments.resolve.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.missedpayments.repository.MissedPaymentsRepository
import com.zaltelor.mobile.resolve.landingpage.domain.LandingPageRefreshSource
import com.zaltelor.mobile.resolve.landingpage.domain.RepositoryLandingPageRefreshSource
import com.zaltelor.mobile.missedpayments.resolve.ui.ResolveMissedPaymentsViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class ResolveModule {

    @Provides
    fun provideResolveMissedPaymentsViewModelFactory(
        resourceProvider: ResourceProvider,
        setMissedPaymentsResolvedUseCase: LandingPageRefreshSource,
        resolveAnalytics: ResolveAnalytics,
        screenNavigator: Navigator,
        schedulerProvider: SchedulerProvider
    ): ResolveMissedPaymentsViewModelFactory = ResolveMissedPaymentsViewModelFactory(
        resourceProvider = resourceProvider,
        setMissedPaymentsResolvedUseCase = setMissedPaymentsResolvedUseCase,
        resolveAnalytics = resolveAnalytics,
        screenNavigator = screenNavigator,
        schedulerProvider = schedulerProvider
    )

    /**
     * Binds the LandingPageRefreshSource interface to RepositoryLandingPageRefreshSource. With no
     * scope annotation, each injection gets a fresh wrapper around the repository.
     */
    @Provides
    fun provideSetMissedPaymentsResolvedUseCase(
        resolveMissedPaymentsRepository: MissedPaymentsRepository
    ): LandingPageRefreshSource = RepositoryLandingPageRefreshSource(
        resolveMissedPaymentsRepository
    )
}
