/*
 * Declares how the lender screens' objects are built: a LenderCtaMapper feeds the
 * ResolveDataMapper2, and that mapper in turn feeds LenderDetailViewModel,
 * LenderFaqViewModelFactory and LendersListViewModelFactory. The module keeps no state; each
 * method only forwards its arguments to a constructor by name. None of the methods carries a scope
 * annotation, so by Dagger's rules each request gets a fresh object. The factories in this package
 * call these methods directly.
 */
package com.zaltelor.mobile.lenders.di

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.resolve.status.AccountStatusMapper
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.lender.data.LenderContentUseCase
import com.zaltelor.mobile.lender.data.LenderFaqUseCase
import com.zaltelor.mobile.lender.data.LendersUseCase
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.TelLinkFactory
import com.zaltelor.mobile.contact.ui.call.LenderCtaMapper
import com.zaltelor.mobile.contact.ui.call.ResolveDataMapper2
import com.zaltelor.mobile.contact.ui.call.ResolveDataMapperImpl
import com.zaltelor.mobile.contact.ui.chat.LenderDetailViewModel
import com.zaltelor.mobile.contact.ui.chat.LenderFaqViewModelFactory
import com.zaltelor.mobile.contact.ui.chat.LendersListViewModelFactory
import dagger.Module
import dagger.Provides

/**
 * Has no fields, so any instance behaves the same; the factories receive it as their module
 * argument.
 */
@Module
class LendersModule {

    /**
     * Binds the ResolveDataMapper2 interface to ResolveDataMapperImpl. Its LenderCtaMapper argument
     * comes from provideLendersCtaMapper below, so these two bindings must stay in the same graph.
     */
    @Provides
    fun provideLendersMapper(
        resourceProvider: ResourceProvider,
        accountStatusMapper: AccountStatusMapper,
        resolveAnalytics: ResolveAnalytics,
        lendersCtaMapper: LenderCtaMapper
    ): ResolveDataMapper2 = ResolveDataMapperImpl(
        resourceProvider = resourceProvider,
        accountStatusMapper = accountStatusMapper,
        lenderCtaMapper = lendersCtaMapper,
        resolveAnalytics = resolveAnalytics
    )

    /**
     * Both arguments are passed by name, so their order here need not match LenderCtaMapper's
     * constructor; LendersCtaMapperFactory calls this method with analytics first.
     */
    @Provides
    fun provideLendersCtaMapper(
        resolveAnalytics: ResolveAnalytics,
        resourceProvider: ResourceProvider
    ): LenderCtaMapper = LenderCtaMapper(
        resolveAnalytics = resolveAnalytics,
        resourceProvider = resourceProvider
    )

    /**
     * Returns the detail view model, not a presenter type; it is the only provider here that takes
     * both a Navigator and a TelLinkFactory.
     */
    @Provides
    fun provideLendersPresenter(
        getLenderUseCase: LenderContentUseCase,
        lendersMapper: ResolveDataMapper2,
        resolveAnalytics: ResolveAnalytics,
        devAnalytics: CrashReporter,
        screenNavigator: Navigator,
        schedulerProvider: SchedulerProvider,
        phoneNumberFormattedUseCase: TelLinkFactory
    ): LenderDetailViewModel = LenderDetailViewModel(
        getLenderUseCase = getLenderUseCase,
        dataMapper = lendersMapper,
        resolveAnalytics = resolveAnalytics,
        devAnalytics = devAnalytics,
        screenNavigator = screenNavigator,
        schedulerProvider = schedulerProvider,
        getPhoneNumberFormattedUseCase = phoneNumberFormattedUseCase
    )

    /**
     * Takes the same mapper and analytics as the detail screen but no Navigator; the
     * TelLinkFactory argument is passed on under the name phoneNumberFormatter.
     */
    @Provides
    fun provideLenderFaqPresenter(
        getLenderFaqUseCase: LenderFaqUseCase,
        lendersMapper: ResolveDataMapper2,
        schedulerProvider: SchedulerProvider,
        resolveAnalytics: ResolveAnalytics,
        devAnalytics: CrashReporter,
        phoneNumberFormatter: TelLinkFactory
    ): LenderFaqViewModelFactory = LenderFaqViewModelFactory(
        getLenderFaqUseCase = getLenderFaqUseCase,
        dataMapper = lendersMapper,
        schedulerProvider = schedulerProvider,
        resolveAnalytics = resolveAnalytics,
        devAnalytics = devAnalytics,
        phoneNumberFormatter = phoneNumberFormatter
    )

    /**
     * The shared ResolveDataMapper2 is handed over as lendersListViewDataMapper; this is the only
     * provider here that takes a LendersUseCase and no CrashReporter.
     */
    @Provides
    fun provideLendersListPresenter(
        getLendersUseCase: LendersUseCase,
        lendersMapper: ResolveDataMapper2,
        schedulerProvider: SchedulerProvider,
        screenNavigator: Navigator,
        resolveAnalytics: ResolveAnalytics
    ): LendersListViewModelFactory = LendersListViewModelFactory(
        getLendersUseCase = getLendersUseCase,
        lendersListViewDataMapper = lendersMapper,
        schedulerProvider = schedulerProvider,
        screenNavigator = screenNavigator,
        resolveAnalytics = resolveAnalytics
    )
}
