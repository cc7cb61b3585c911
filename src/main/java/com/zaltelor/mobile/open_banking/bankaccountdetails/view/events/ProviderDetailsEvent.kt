/*
 * Event carrying a provider's details to whoever handles it; data-class equality compares those
 * details, and toString labels it NavigateConsentPage(providerDetails=...).
 */
package com.zaltelor.mobile.open_banking.bankaccountdetails.view.events

import com.zaltelor.mobile.open_banking.providerslist.view.data.ProviderDetailsData

data class ProviderDetailsEvent(val providerDetails: ProviderDetailsData) : BankAccountDetailsEvent() {
    override fun toString() = "NavigateConsentPage(providerDetails=$providerDetails)"
}
