/*
 * Callback through which the provider list adapter reports the tapped provider.
 */
package com.zaltelor.mobile.open_banking.providerslist.view

import com.zaltelor.mobile.open_banking.providerslist.view.data.ProviderDetailsData

interface ProviderSelectionListener {
    fun onProviderSelected(model: ProviderDetailsData)
}
