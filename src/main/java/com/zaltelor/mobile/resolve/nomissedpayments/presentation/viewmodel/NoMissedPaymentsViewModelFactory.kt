/*
 * Lets the lifecycle framework build NoMissedPaymentsViewModel with the navigator, analytics and
 * resource provider given to this factory, and rejects any other requested class.
 */
package com.zaltelor.mobile.resolve.nomissedpayments.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics

class NoMissedPaymentsViewModelFactory(
    private val screenNavigator: Navigator,
    private val resolveAnalytics: ResolveAnalytics,
    private val resourceProvider: ResourceProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true for a supertype such as ViewModel, and the unchecked cast
        // still holds in that case.
        return if (modelClass.isAssignableFrom(NoMissedPaymentsViewModel::class.java)) {
            NoMissedPaymentsViewModel(screenNavigator, resolveAnalytics, resourceProvider) as T
        } else {
            // Any unrelated class fails here, with its name in the message.
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
