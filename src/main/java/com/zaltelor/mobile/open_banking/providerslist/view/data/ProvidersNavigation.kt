/*
 * Navigation targets; the only one carries the chosen provider's details.
 */
package com.zaltelor.mobile.open_banking.providerslist.view.data

sealed class ProvidersNavigation {

    data class NavigateToConsentPage(val providerDetails: ProviderDetailsData) : ProvidersNavigation()
}
