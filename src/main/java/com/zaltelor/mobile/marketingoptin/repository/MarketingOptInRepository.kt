/*
 * Source of the raw opt-in config DTO, whether cached or fetched.
 */
package com.zaltelor.mobile.marketingoptin.repository

import com.zaltelor.mobile.marketingoptin.repository.model.MarketingOptInConfigDto
import io.reactivex.Single

interface MarketingOptInRepository {

    fun getMarketingOptInConfig(): Single<MarketingOptInConfigDto>
}
