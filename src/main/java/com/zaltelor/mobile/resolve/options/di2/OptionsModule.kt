/*
 * Dagger module for the resolve options screen that binds interfaces to concrete classes and
 * builds the ResolveOptionsViewModel. The bindings chain: provideOptionsMapper feeds
 * provideGetOptionsUseCase, which in turn feeds provideClearYourDebtPresenter together with the
 * CoachingLinkProvider, navigator, analytics and scheduler. None of the methods carries a scope
 * annotation, so Dagger calls them again for every request.
 */
package com.zaltelor.mobile.resolve.options.di2

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.core.utils.phone.PhoneNumberValidator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolveoptions.ResolveOptionsRepository
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.CoachingLinkProvider
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.CoachingLinkProviderImpl
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.ResolveOptionsViewModel
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.TelLinkFactory
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.TelLinkFactoryImpl
import com.zaltelor.mobile.resolve.options.presentation.mapper.GetOptionsUseCase
import com.zaltelor.mobile.resolve.options.presentation.mapper.GetOptionsUseCaseImpl
import com.zaltelor.mobile.resolve.options.presentation.mapper.mapping.ResolveOptionsMapper
import dagger.Module
import dagger.Provides

@Module
class OptionsModule {

    /**
     * Binds CoachingLinkProvider to CoachingLinkProviderImpl, which needs no dependencies.
     */
    @Provides
    fun provideGetClearYourDebtUseCase(): CoachingLinkProvider {
        return CoachingLinkProviderImpl()
    }

    /**
     * Binds TelLinkFactory to TelLinkFactoryImpl, wrapping the injected PhoneNumberValidator.
     */
    @Provides
    fun provideValidatePhoneNumberUseCase(
            phoneNumberValidator: PhoneNumberValidator
    ): TelLinkFactory {
        return TelLinkFactoryImpl(phoneNumberValidator)
    }

    @Provides
    fun provideOptionsMapper(resourceProvider: ResourceProvider): ResolveOptionsMapper {
        return ResolveOptionsMapper(resourceProvider)
    }

    /**
     * The mapper comes from provideOptionsMapper above; the repository and scheduler are not bound
     * in this module, so the component has to supply them.
     */
    @Provides
    fun provideGetOptionsUseCase(
            repository: ResolveOptionsRepository,
            optionsMapper: ResolveOptionsMapper,
            schedulerProvider: SchedulerProvider
    ): GetOptionsUseCase {
        return GetOptionsUseCaseImpl(repository, optionsMapper, schedulerProvider)
    }

    /**
     * The SchedulerProvider goes to the view model as well as to the use case, and the parameters
     * are passed in the view model's constructor order.
     */
    @Provides
    fun provideClearYourDebtPresenter(
            getOptionsUseCase: GetOptionsUseCase,
            getClearYourDebtUseCase: CoachingLinkProvider,
            screenNavigator: Navigator,
            resolveAnalytics: ResolveAnalytics,
            schedulerProvider: SchedulerProvider
    ): ResolveOptionsViewModel {

        return ResolveOptionsViewModel(
                getOptionsUseCase,
                getClearYourDebtUseCase,
                screenNavigator,
                resolveAnalytics,
                schedulerProvider
        )
    }
}
