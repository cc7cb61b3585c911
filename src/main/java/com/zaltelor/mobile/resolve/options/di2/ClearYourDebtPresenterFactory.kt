/*
 * Dagger Factory that builds a ResolveOptionsViewModel on demand. It holds the OptionsModule and
 * five Providers, one per constructor dependency of the view model. get() resolves them and hands
 * the values to the static provideClearYourDebtPresenter, which calls the module method of the
 * same name and fails fast on a null result. create() is a static wrapper over the constructor.
 * The getClearYourDebtUseCase provider supplies a CoachingLinkProvider, which the module binds in
 * provideGetClearYourDebtUseCase.
 */
package com.zaltelor.mobile.resolve.options.di2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.CoachingLinkProvider
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.ResolveOptionsViewModel
import com.zaltelor.mobile.resolve.options.presentation.mapper.GetOptionsUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ClearYourDebtPresenterFactory(
        private val module: OptionsModule,
        private val getOptionsUseCaseProvider: Provider<GetOptionsUseCase>,
        private val getClearYourDebtUseCaseProvider: Provider<CoachingLinkProvider>,
        private val screenNavigatorProvider: Provider<Navigator>,
        private val resolveAnalyticsProvider: Provider<ResolveAnalytics>,
        private val schedulerProviderProvider: Provider<SchedulerProvider>) : Factory<ResolveOptionsViewModel> {

    /**
     * Providers are resolved afresh at every call, so this factory caches nothing itself.
     */
    override fun get(): ResolveOptionsViewModel {
        return provideClearYourDebtPresenter(
                module,
                getOptionsUseCaseProvider.get(),
                getClearYourDebtUseCaseProvider.get(),
                screenNavigatorProvider.get(),
                resolveAnalyticsProvider.get(),
                schedulerProviderProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
                module: OptionsModule,
                getOptionsUseCaseProvider: Provider<GetOptionsUseCase>,
                getClearYourDebtUseCaseProvider: Provider<CoachingLinkProvider>,
                screenNavigatorProvider: Provider<Navigator>,
                resolveAnalyticsProvider: Provider<ResolveAnalytics>,
                schedulerProviderProvider: Provider<SchedulerProvider>): ClearYourDebtPresenterFactory = ClearYourDebtPresenterFactory(
                module,
                getOptionsUseCaseProvider,
                getClearYourDebtUseCaseProvider,
                screenNavigatorProvider,
                resolveAnalyticsProvider,
                schedulerProviderProvider)

        /**
         * Arguments pass straight through in the module method's parameter order; checkNotNull
         * throws NullPointerException with the message below if the module returns null.
         */
        fun provideClearYourDebtPresenter(
                module: OptionsModule,
                getOptionsUseCase: GetOptionsUseCase,
                getClearYourDebtUseCase: CoachingLinkProvider,
                screenNavigator: Navigator,
                resolveAnalytics: ResolveAnalytics,
                schedulerProvider: SchedulerProvider): ResolveOptionsViewModel =
                Preconditions.checkNotNull(
                        module.provideClearYourDebtPresenter(
                                getOptionsUseCase,
                                getClearYourDebtUseCase,
                                screenNavigator,
                                resolveAnalytics,
                                schedulerProvider),
                        "Cannot return null from a non-@Nullable @Provides method")
    }
}
