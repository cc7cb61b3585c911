/*
 * A Dagger module for terms opt-in. It builds the analytics callbacks from a SegmentWrapper, then
 * builds TermsOptInViewModel from a resource provider, those callbacks and two profile use cases.
 * In the graph, the analytics parameter of provideTermsOptInViewModel is met by the
 * provideAnalytics binding.
 */
package com.zaltelor.mobile.terms.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.communicationpreferences.tracking.termsoptin.TermsOptInCallbacks
import com.zaltelor.mobile.communicationpreferences.tracking.termsoptin.TermsOptInCallbacksImpl
import com.zaltelor.mobile.communication_preferences.presentation.viewmodel.terms.TermsOptInViewModel
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.SyncProfileUseCase
import dagger.Module
import dagger.Provides

@Module
class TermsModule {

    /**
     * The return type is the interface, so consumers depend on TermsOptInCallbacks and not on the
     * implementation.
     */
    @Provides
    fun provideAnalytics(segment: SegmentWrapper): TermsOptInCallbacks =
        TermsOptInCallbacksImpl(segment)

    /**
     * This method has no scope annotation, so each request builds a new view model.
     */
    @Provides
    fun provideTermsOptInViewModel(
        resourceProvider: ResourceProvider,
        analytics: TermsOptInCallbacks,
        getProfileUseCase: ProfileUseCase,
        setUserAgreedTncUseCase: SyncProfileUseCase
    ): TermsOptInViewModel =
        TermsOptInViewModel(
            resourceProvider,
            analytics,
            getProfileUseCase,
            setUserAgreedTncUseCase
        )
}
