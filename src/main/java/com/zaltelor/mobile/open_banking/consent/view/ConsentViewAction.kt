/*
 * Defines the closed set of actions a consent screen can be told to perform: open a URL in a
 * custom tab or through the initiate flow, toggle loading, or navigate back, to the dashboard or
 * to enhanced offers.
 */
package com.zaltelor.mobile.open_banking.consent.view

import com.zaltelor.mobile.open_banking.providerslist.view.data.ProviderDetailsData

sealed class ConsentViewAction {
    data class OpenCustomTab(val url: String) : ConsentViewAction()

    data class LaunchInitiateUrl(val url: String) : ConsentViewAction()

    data class ShowLoadingIndicator(val show: Boolean) : ConsentViewAction()

    object NavigateBack : ConsentViewAction()

    object NavigateToDashboard : ConsentViewAction()

    data class NavigateToEnhancedOffers(val providerDetailsData: ProviderDetailsData) :
        ConsentViewAction()
}
