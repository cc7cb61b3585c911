/*
 * Drives the resolve-missed-payments screen. resolveMissedPayments runs the landing-page refresh
 * and publishes its progress through viewData, while the other methods navigate to the report
 * screen and log analytics. viewData moves from Loading at subscription to either Data, holding
 * the thank-you text, or Error, holding the failure.
 */
package com.zaltelor.mobile.missedpayments.resolve.ui

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.R.id as Id
import com.zaltelor.mobile.R.string as StringIds
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.contact.mapping.ResolveScreen
import com.zaltelor.mobile.resolve.landingpage.domain.LandingPageRefreshSource

class ResolveMissedPaymentsViewModel(
    private val resourceProvider: ResourceProvider,
    private val setMissedPaymentsResolvedUseCase: LandingPageRefreshSource,
    private val resolveAnalytics: ResolveAnalytics,
    private val screenNavigator: Navigator,
    private val schedulerProvider: SchedulerProvider
) : DisposableViewModel() {

    val viewData: MutableLiveData<Resource<String>> = MutableLiveData()

    /**
     * Fills thank_you_resolved_text with name as its format argument. For firstName "Ana", the
     * string is formatted with "Ana" and published as Data.
     */
    private fun showResolvedMessage(name: String) {
        val formattedString = resourceProvider.getFormattedString(
            StringIds.thank_you_resolved_text,
            name
        )
        viewData.value = Resource.Data(formattedString)
    }

    fun openReportScreen() {
        screenNavigator.navigateTo(Id.navigation_report)
    }

    fun trackResolveTapped() {
        resolveAnalytics.trackScreenViewed(ResolveScreen.RESOLVE_THIS)
    }

    fun resolveMissedPayments(firstName: String) {
        bind(
            setMissedPaymentsResolvedUseCase
                .refreshLandingPage()
                .doOnSubscribe { viewData.value = Resource.Loading() }
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    { showResolvedMessage(firstName) },
                    { viewData.value = Resource.Error(it) }
                )
        )
    }
}
