/*
 * Builds the no-missed-payments screen text from string resources and publishes it through a
 * LiveData. It also sends coaching clicks to analytics and navigation, and reports screen views.
 * viewData holds nothing until loadViewData is called.
 */
package com.zaltelor.mobile.resolve.nomissedpayments.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.R.id as Id
import com.zaltelor.mobile.R.string as StringIds
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.contact.mapping.ResolveScreen
import com.zaltelor.mobile.resolve.nomissedpayments.presentation.viewdata.NoMissedPaymentsViewData

class NoMissedPaymentsViewModel(
    private val screenNavigator: Navigator,
    private val resolveAnalytics: ResolveAnalytics,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Empty until loadViewData runs, and each later call replaces the held value.
     */
    val viewData = MutableLiveData<NoMissedPaymentsViewData>()

    fun navigateToCoachingHub() {
        // The click is recorded before the navigation call.
        resolveAnalytics.trackNoMissedPaymentsCoachingClicked()
        screenNavigator.navigateTo(Id.navigation_coaching_hub)
    }

    fun loadViewData(firstName: String) {
        // The first name is passed as the format argument of the heading resource.
        val heading = resourceProvider.getFormattedString(StringIds.no_missed_payments_header, firstName)
        val description = resourceProvider.getString(StringIds.no_missed_payments_description_label)
        // Assigning value directly must happen on the main thread, as LiveData requires.
        viewData.value = NoMissedPaymentsViewData(heading, description)
    }

    fun trackScreenView() {
        resolveAnalytics.trackScreenViewed(ResolveScreen.NO_MISSED_PAYMENTS)
    }
}
