/*
 * Builds an IneligibleOffersListPresenter for dependency injection. The class keeps one Provider
 * per dependency. get pulls a value from each provider and passes them, with the module, to the
 * companion's provide method. That method delegates to IneligibleOffersModule and rejects a null
 * result.
 */
package com.zaltelor.mobile.ineligibleoffers.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.ineligible.list.mapping.IneligibleOffersListViewDataMapper
import com.zaltelor.mobile.action.switchmap.IneligibleOffersListPresenter
import com.zaltelor.mobile.offers.analytics.OfferAnalytics
import com.zaltelor.mobile.offers.ineligible.list.IneligibleOffersListGateway
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Constructing the factory does not touch the providers; only get calls them, once each per call.
 */
class IneligibleOffersListPresenterFactory(
  private val module: IneligibleOffersModule,
  private val getIneligibleOffersListUseCaseProvider: Provider<IneligibleOffersListGateway>,
  private val ineligibleOffersListViewDataMapperProvider: Provider<IneligibleOffersListViewDataMapper>,
  private val schedulerProviderProvider: Provider<SchedulerProvider>,
  private val ineligibleOffersAnalyticsProvider: Provider<OfferAnalytics>,
) : Factory<IneligibleOffersListPresenter> {
  /**
   * Arguments must stay in the order of the module method's parameters: gateway, mapper, scheduler
   * provider, then analytics.
   */
  override fun get(): IneligibleOffersListPresenter = provideIneligibleOffersListPresenter(
    module,
    getIneligibleOffersListUseCaseProvider.get(),
    ineligibleOffersListViewDataMapperProvider.get(),
    schedulerProviderProvider.get(),
    ineligibleOffersAnalyticsProvider.get()
  )

  companion object {
    // @JvmStatic lets Java callers call create on the class itself instead of through Companion.
    @JvmStatic
    fun create(
      module: IneligibleOffersModule,
      getIneligibleOffersListUseCaseProvider: Provider<IneligibleOffersListGateway>,
      ineligibleOffersListViewDataMapperProvider: Provider<IneligibleOffersListViewDataMapper>,
      schedulerProviderProvider: Provider<SchedulerProvider>,
      ineligibleOffersAnalyticsProvider: Provider<OfferAnalytics>,
    ) = IneligibleOffersListPresenterFactory(
      module,
      getIneligibleOffersListUseCaseProvider,
      ineligibleOffersListViewDataMapperProvider,
      schedulerProviderProvider,
      ineligibleOffersAnalyticsProvider
    )

    // Callers with already resolved dependencies can use this directly. checkNotNull throws a
    // NullPointerException with the message below if the module returns null, so get never hands
    // out null.
    fun provideIneligibleOffersListPresenter(
      module: IneligibleOffersModule,
      getIneligibleOffersListUseCase: IneligibleOffersListGateway,
      ineligibleOffersListViewDataMapper: IneligibleOffersListViewDataMapper,
      schedulerProvider: SchedulerProvider,
      ineligibleOffersAnalytics: OfferAnalytics
    ): IneligibleOffersListPresenter = Preconditions.checkNotNull(
      module.provideIneligibleOffersListPresenter(
        getIneligibleOffersListUseCase,
        ineligibleOffersListViewDataMapper,
        schedulerProvider,
        ineligibleOffersAnalytics
      ),
      "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
