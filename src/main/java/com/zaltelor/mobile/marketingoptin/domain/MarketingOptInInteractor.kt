/*
 * Loads the marketing opt-in config from the repository and turns the transport DTO into domain
 * data, keeping the repository's threading and passing its errors through unmapped.
 */
package com.zaltelor.mobile.marketingoptin.domain

import com.zaltelor.mobile.marketingoptin.domain.data.MarketingOptInConfigData
import com.zaltelor.mobile.marketingoptin.domain.mapper.DtoToDataMapper
import com.zaltelor.mobile.marketingoptin.repository.MarketingOptInRepository
import io.reactivex.Single

class MarketingOptInInteractor(
    private val repository: MarketingOptInRepository,
    private val mapper: DtoToDataMapper
) : MarketingOptInUseCase {

    override fun execute(): Single<MarketingOptInConfigData> {
        // map runs only on a successful emission, so a repository error reaches the subscriber as
        // is and the mapper is never called.
        return repository.getMarketingOptInConfig().map(mapper::dtoToData)
    }
}
