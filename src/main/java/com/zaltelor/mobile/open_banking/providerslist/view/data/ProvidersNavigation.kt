package com.zaltelor.mobile.open_banking.providerslist.view.data

/**
 * Navigation targets leaving the providers list.
 */
internal sealed class ProvidersNavigation {

    /**
     * Opens the consent page for the chosen provider.
     */
    data class NavigateConsentPage(val providerDetails: ProviderDetailsData) : ProvidersNavigation()
}
