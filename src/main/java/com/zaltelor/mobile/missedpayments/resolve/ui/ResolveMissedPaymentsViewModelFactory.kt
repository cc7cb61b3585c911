/*
 * Builds ResolveMissedPaymentsViewModel for Android's ViewModelProvider from dependencies that
 * ResolveModule supplies once, at construction. Each create call makes a new view model that
 * shares these same dependency instances.
 */
package com.zaltelor.mobile.missedpayments.resolve.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.landingpage.domain.LandingPageRefreshSource

class ResolveMissedPaymentsViewModelFactory(
    private val resourceProvider: ResourceProvider,
    private val setMissedPaymentsResolvedUseCase: LandingPageRefreshSource,
    private val resolveAnalytics: ResolveAnalytics,
    private val screenNavigator: Navigator,
    private val schedulerProvider: SchedulerProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself yields this
        // view model too, which makes the unchecked cast to T hold.
        if (modelClass.isAssignableFrom(ResolveMissedPaymentsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ResolveMissedPaymentsViewModel(
                resourceProvider = resourceProvider,
                setMissedPaymentsResolvedUseCase = setMissedPaymentsResolvedUseCase,
                resolveAnalytics = resolveAnalytics,
                screenNavigator = screenNavigator,
                schedulerProvider = schedulerProvider
            ) as T
        }
        // Any unrelated class, such as another screen's view model, fails here with its name in
        // the message.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
