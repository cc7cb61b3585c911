/*
 * Navigation event carrying the provider details needed to open the consent page.
 */
package com.zaltelor.mobile.open_banking.accounts.view.viewmodel

import com.zaltelor.mobile.open_banking.providerslist.view.data.ProviderDetailsData

data class NavigateConsentPage(val providerDetails: ProviderDetailsData) : NavigationEvent()
