/*
 * Creates ResolveReferralViewModel for ViewModelProvider, passing on the seven dependencies this
 * factory was built with. Each create call returns a new view model instance that shares those
 * same dependency objects.
 */
package com.zaltelor.mobile.resolve.referral.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.TelLinkFactory
import com.zaltelor.mobile.resolve.referral.mapper.ReferralViewMapper

class ResolveReferralViewModelFactory(
        private val resolveReferralMapper: ReferralViewMapper,
        private val screenNavigator: Navigator,
        private val resolveAnalytics: ResolveAnalytics,
        private val phoneNumberFormatter: TelLinkFactory,
        private val getReferralLinkUseCase: GetReferralLinkUseCase,
        private val getShowInterstitialUseCase: ShowInterstitialUseCase,
        private val schedulerProvider: SchedulerProvider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for ResolveReferralViewModel itself or a supertype such as ViewModel, so the cast
        // to T holds; any unrelated class falls through to the exception.
        if (modelClass.isAssignableFrom(ResolveReferralViewModel::class.java)) {
            return ResolveReferralViewModel(
                    resolveReferralMapper,
                    screenNavigator,
                    resolveAnalytics,
                    phoneNumberFormatter,
                    getReferralLinkUseCase,
                    getShowInterstitialUseCase,
                    schedulerProvider
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
