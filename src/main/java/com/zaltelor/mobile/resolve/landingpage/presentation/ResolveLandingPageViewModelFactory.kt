/*
 * Creates ResolveLandingPageViewModel for a ViewModelProvider and passes along the five
 * dependencies it holds. Each create call builds a new instance. Because the view model loads in
 * its init block, creating it also starts the missed-payments request.
 */
package com.zaltelor.mobile.resolve.landingpage.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.landingpage.domain.LandingPageSource

class ResolveLandingPageViewModelFactory(
    private val getMissedPaymentsUseCase: LandingPageSource,
    private val screenNavigator: Navigator,
    private val resolveAnalytics: ResolveAnalytics,
    private val schedulerProvider: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts supertypes such as ViewModel, since isAssignableFrom checks whether
        // ResolveLandingPageViewModel fits the requested class; unrelated classes throw.
        if (!modelClass.isAssignableFrom(ResolveLandingPageViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        return ResolveLandingPageViewModel(
            getMissedPaymentsUseCase,
            screenNavigator,
            resolveAnalytics,
            schedulerProvider,
            resourceProvider,
        ) as T
    }
}
