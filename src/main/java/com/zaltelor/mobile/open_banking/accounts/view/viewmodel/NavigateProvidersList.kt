/*
 * Navigation event carrying the providers list from the latest successful accounts load.
 */
package com.zaltelor.mobile.open_banking.accounts.view.viewmodel

import com.zaltelor.mobile.open_banking.providerslist.view.data.ProvidersData

data class NavigateProvidersList(val availableProviders: ProvidersData) : NavigationEvent()
