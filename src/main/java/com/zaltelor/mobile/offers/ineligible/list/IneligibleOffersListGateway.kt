/*
 * Declares how ineligible offers are loaded as one asynchronous result for a url and job id.
 */
package com.zaltelor.mobile.offers.ineligible.list

import com.zaltelor.mobile.offers.ineligible.list.data.IneligibleOffersListData

import io.reactivex.Single

interface IneligibleOffersListGateway {

    fun fetchIneligibleOffers(
        url: String,
        jobId: String
    ): Single<IneligibleOffersListData>

}
