/*
 * Loads ineligible offers from the OfferRepository for a url and job id, then turns the raw
 * response into IneligibleOffersListData through the mapper.
 */
package com.zaltelor.mobile.offers.ineligible.list

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.ineligible.list.data.IneligibleOffersListData
import com.zaltelor.mobile.offers.ineligible.mapping.IneligibleOffersMapper

import io.reactivex.Single

class IneligibleOffersListRepository(
    private val offersRepository: OfferRepository,
    private val mapper: IneligibleOffersMapper,
    private val schedulerProvider: SchedulerProvider
) : IneligibleOffersListGateway {

    override fun fetchIneligibleOffers(
        url: String,
        jobId: String
    ): Single<IneligibleOffersListData> {

        // subscribeOn subscribes to the repository's Single on the computation scheduler, and
        // mapping runs on whichever thread emits the result. A failure in either step reaches the
        // subscriber as onError.
        return offersRepository.getIneligibleOffers(
            url,
            jobId
        ).subscribeOn(schedulerProvider.computation())
            .map(mapper::mapToDomain)
    }

}
