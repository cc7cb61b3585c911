/*
 * Keeps the state of a provider list screen in two LiveData streams: loaded provider data goes out
 * as a Resource.Data, and a chosen provider goes out as a navigation Event aimed at the consent
 * page. Views observe the read-only getters, while the screen feeds results in through
 * onProvidersLoaded and user picks through selectProvider.
 */
package com.zaltelor.mobile.open_banking.providerslist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.openbanking.analytics.OpenBankingScreen
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProviderDetailsData
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProvidersData
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProvidersNavigation

class ProvidersListViewModel(
    private val analytics: OpenBankingAnalytics
) : DisposableViewModel() {

    private val providersLiveData = MutableLiveData<Resource<ProvidersData>>()
    private val providerDetailsLiveData = MutableLiveData<Event<ProvidersNavigation>>()

    fun selectProvider(model: ProviderDetailsData) {
        providerDetailsLiveData.value = Event(ProvidersNavigation.NavigateToConsentPage(model))
    }

    /**
     * A null argument changes nothing and tracks no screen; each non-null call replaces the
     * published value and tracks the screen again.
     */
    fun onProvidersLoaded(data: ProvidersData?) {
        data?.run {
            providersLiveData.value = Resource.Data(this)
            analytics.trackScreen(OpenBankingScreen.LINK_ACCOUNT)
        }
    }

    fun getViewData() = providersLiveData as LiveData<Resource<ProvidersData>>

    fun getProviderDetails() = providerDetailsLiveData as LiveData<Event<ProvidersNavigation>>
}
