/*
 * Contract for getting the marketing opt-in config as domain data.
 */
package com.zaltelor.mobile.marketingoptin.domain

import com.zaltelor.mobile.marketingoptin.domain.data.MarketingOptInConfigData
import io.reactivex.Single

interface MarketingOptInUseCase {

    fun execute(): Single<MarketingOptInConfigData>
}
