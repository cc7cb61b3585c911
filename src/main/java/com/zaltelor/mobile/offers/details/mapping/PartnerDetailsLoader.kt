/*
 * Contract that builds details view data from content details data together with a product
 * identifier.
 */
package com.zaltelor.mobile.offers.details.mapping

import com.zaltelor.mobile.content.model.DetailsData
import com.zaltelor.mobile.offers.details.presentation.data.DetailsViewData

interface PartnerDetailsLoader {
    fun loadPartnerDetails(details: DetailsData, productId: String): DetailsViewData
}
