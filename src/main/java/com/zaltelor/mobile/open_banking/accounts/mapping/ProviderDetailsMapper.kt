/*
 * Copies a supported provider's name, id and icon URL into ProviderDetailsData for the list of
 * providers available to link.
 */
package com.zaltelor.mobile.open_banking.accounts.mapping

import com.zaltelor.mobile.open_banking.providerslist.view.data.ProviderDetailsData
import com.zaltelor.mobile.openbanking.accounts.model.SupportedProviderData

class ProviderDetailsMapper {
    fun toProviderDetails(provider: SupportedProviderData) = ProviderDetailsData(
            providerName = provider.displayName,
            providerId = provider.providerId,
            providerLogo = provider.iconUrl
    )
}
