/*
 * Builds a ProductOptInViewModel from six dependencies, each taken from its own provider, with the
 * module's provideViewModel doing the construction. The constructor and create only store the
 * providers, and every lookup happens inside get, once per call. The argument order in get and
 * provideViewModel must match the module method's parameter list, because every argument is passed
 * by position.
 */
package com.zaltelor.mobile.communication_preferences.di

import com.zaltelor.mobile.communicationpreferences.tracking.marketingoptin.MarketingOptInCallbacks
import com.zaltelor.mobile.marketingoptin.domain.MarketingOptInUseCase
import com.zaltelor.mobile.marketingoptin.ui.mapper.ProductOptInViewMapper
import com.zaltelor.mobile.marketingoptin.ui.viewmodel.ProductOptInViewModel
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.settings2.NotificationSettingsGateway
import com.zaltelor.mobile.userintent.domain.IsUserIntentCaptureEnabled
import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * The six providers map one to one onto provideViewModel's parameters.
 * updateMarketingPreferencesUseCaseProvider supplies a NotificationSettingsGateway, and
 * isUserIntentCaptureEnabledUseCaseProvider supplies an IsUserIntentCaptureEnabled.
 */
public class ViewModelFactory(
    private val module: MarketingOptInModule,
    private val resourceProviderProvider: javax.inject.Provider<ResourceProvider>,
    private val viewMapperProvider: javax.inject.Provider<ProductOptInViewMapper>,
    private val analyticsProvider: javax.inject.Provider<MarketingOptInCallbacks>,
    private val getMarketingOptInConfigUseCaseProvider: javax.inject.Provider<MarketingOptInUseCase>,
    private val updateMarketingPreferencesUseCaseProvider: javax.inject.Provider<NotificationSettingsGateway>,
    private val isUserIntentCaptureEnabledUseCaseProvider: javax.inject.Provider<IsUserIntentCaptureEnabled>
) : Factory<ProductOptInViewModel> {
    /**
     * Arguments are evaluated left to right, so the providers are asked in declared order, from
     * the resource provider to the intent-capture check. If any provider throws, the providers
     * after it are not asked and no view model is built.
     */
    override fun get(): ProductOptInViewModel {
        return provideViewModel(module, resourceProviderProvider.get(), viewMapperProvider.get(),
            analyticsProvider.get(), getMarketingOptInConfigUseCaseProvider.get(),
            updateMarketingPreferencesUseCaseProvider.get(),
            isUserIntentCaptureEnabledUseCaseProvider.get())
    }

    public companion object {
        /**
         * Marked JvmStatic so Java callers can reach it without the companion instance. It builds
         * only the factory, never a view model.
         */
        @JvmStatic
        public fun create(
            module: MarketingOptInModule,
            resourceProviderProvider: javax.inject.Provider<ResourceProvider>,
            viewMapperProvider: javax.inject.Provider<ProductOptInViewMapper>,
            analyticsProvider: javax.inject.Provider<MarketingOptInCallbacks>,
            getMarketingOptInConfigUseCaseProvider: javax.inject.Provider<MarketingOptInUseCase>,
            updateMarketingPreferencesUseCaseProvider: javax.inject.Provider<NotificationSettingsGateway>,
            isUserIntentCaptureEnabledUseCaseProvider: javax.inject.Provider<IsUserIntentCaptureEnabled>
        ): ViewModelFactory {
            return ViewModelFactory(module, resourceProviderProvider, viewMapperProvider,
                analyticsProvider, getMarketingOptInConfigUseCaseProvider,
                updateMarketingPreferencesUseCaseProvider, isUserIntentCaptureEnabledUseCaseProvider)
        }

        public fun provideViewModel(
            module: MarketingOptInModule,
            resourceProvider: ResourceProvider,
            viewMapper: ProductOptInViewMapper,
            analytics: MarketingOptInCallbacks,
            getMarketingOptInConfigUseCase: MarketingOptInUseCase,
            updateMarketingPreferencesUseCase: NotificationSettingsGateway,
            isUserIntentCaptureEnabledUseCase: IsUserIntentCaptureEnabled
        ): ProductOptInViewModel {
            // Throws NullPointerException with this message if the module returns null, so get
            // never returns null.
            return Preconditions.checkNotNull(
                module.provideViewModel(resourceProvider, viewMapper, analytics,
                    getMarketingOptInConfigUseCase, updateMarketingPreferencesUseCase,
                    isUserIntentCaptureEnabledUseCase),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
