/*
 * Binds the marketing opt-in interfaces to their implementations and builds the contact and
 * product view models from them. Both view models share the MarketingOptInCallbacks binding, but
 * each takes its own mapper type. The use cases, ResourceProvider and SegmentWrapper are not
 * provided here, so any graph that installs this module must bind them.
 */
package com.zaltelor.mobile.communication_preferences.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.communicationpreferences.tracking.marketingoptin.MarketingOptInCallbacks
import com.zaltelor.mobile.communicationpreferences.tracking.marketingoptin.MarketingOptInCallbacksImpl
import com.zaltelor.mobile.marketingoptin.domain.MarketingOptInUseCase
import com.zaltelor.mobile.marketingoptin.ui.mapper.ContactOptInViewMapper
import com.zaltelor.mobile.marketingoptin.ui.mapper.ContactOptInViewMapperImpl
import com.zaltelor.mobile.marketingoptin.ui.mapper.ProductOptInViewMapper
import com.zaltelor.mobile.marketingoptin.ui.mapper.ProductOptInViewMapperImpl
import com.zaltelor.mobile.marketingoptin.ui.viewmodel.ContactOptInViewModel
import com.zaltelor.mobile.marketingoptin.ui.viewmodel.ProductOptInViewModel
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.settings2.NotificationSettingsGateway
import com.zaltelor.mobile.userintent.domain.IsUserIntentCaptureEnabled
import dagger.Module
import dagger.Provides

/**
 * None of these methods carries a scope annotation, so every injection request builds a new
 * object.
 */
@Module
class MarketingOptInModule {
    /**
     * Wraps the SegmentWrapper so that both view models report through one callbacks type.
     */
    @Provides
    fun provideAnalytics(segment: SegmentWrapper): MarketingOptInCallbacks =
        MarketingOptInCallbacksImpl(segment)

    @Provides
    fun provideViewMapper(resourceProvider: ResourceProvider): ContactOptInViewMapper =
        ContactOptInViewMapperImpl(resourceProvider)

    /**
     * Receives its mapper from provideViewMapper and its callbacks from provideAnalytics, so
     * changing either binding also changes this view model.
     */
    @Provides
    fun providePresenter(
        viewMapper: ContactOptInViewMapper,
        analytics: MarketingOptInCallbacks,
        getMarketingOptInConfigUseCase: MarketingOptInUseCase
    ): ContactOptInViewModel =
        ContactOptInViewModel(
            viewMapper = viewMapper,
            analytics = analytics,
            getMarketingOptInConfigUseCase = getMarketingOptInConfigUseCase
        )

    @Provides
    fun provideResourceMapper(resourceProvider: ResourceProvider): ProductOptInViewMapper =
        ProductOptInViewMapperImpl(resourceProvider)

    /**
     * Receives the ProductOptInViewMapper from provideResourceMapper rather than the contact
     * mapper. It passes NotificationSettingsGateway as the preferences-update use case and
     * IsUserIntentCaptureEnabled as the intent-capture check.
     */
    @Provides
    fun provideViewModel(
        resourceProvider: ResourceProvider,
        viewMapper: ProductOptInViewMapper,
        analytics: MarketingOptInCallbacks,
        getMarketingOptInConfigUseCase: MarketingOptInUseCase,
        updateMarketingPreferencesUseCase: NotificationSettingsGateway,
        isUserIntentCaptureEnabledUseCase: IsUserIntentCaptureEnabled
    ): ProductOptInViewModel =
        ProductOptInViewModel(
            resourceProvider = resourceProvider,
            viewMapper = viewMapper,
            analytics = analytics,
            getMarketingOptInConfigUseCase = getMarketingOptInConfigUseCase,
            updateMarketingPreferencesUseCase = updateMarketingPreferencesUseCase,
            isUserIntentCaptureEnabledUseCase = isUserIntentCaptureEnabledUseCase
        )
}
