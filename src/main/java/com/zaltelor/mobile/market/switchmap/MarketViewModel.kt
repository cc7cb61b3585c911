/*
 * Turns a chosen market into sign-up screen data. selectMarket maps the market through
 * MarketViewDataMapper, picks a security message and a time message from string resources, and
 * bundles all three into SignUpViewData. It then posts the result on marketLiveData. The two
 * message helpers read only the market and the resource provider, so they can run in any order,
 * and each selectMarket call replaces the value posted before it.
 */
package com.zaltelor.mobile.market.switchmap

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.market.domain.data.MarketInfo
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.signup.R
import com.zaltelor.mobile.signup.view.data.SignUpViewData
import com.zaltelor.mobile.signup.view.mapper.MarketViewDataMapper

class MarketViewModel constructor(
    private val marketViewDataMapper: MarketViewDataMapper,
    private val resourceProvider: ResourceProvider
) : DisposableViewModel() {

    /**
     * It is written with postValue, so selectMarket may be called off the main thread; if several
     * posts land before the main thread runs, observers see only the latest.
     */
    val marketLiveData = MutableLiveData<SignUpViewData>()

    fun selectMarket(selectedMarket: MarketInfo.Market) {
        val marketViewData = marketViewDataMapper.toViewData(selectedMarket)
        val securityMessage = securityMessage(selectedMarket)
        val timeMessage = timeMessage(selectedMarket)
        val signUpViewData = SignUpViewData(securityMessage, timeMessage, marketViewData)
        marketLiveData.postValue(signUpViewData)
    }

    private fun securityMessage(selectedMarket: MarketInfo.Market): String {
        // ZA and AU each get their own text, and every other market falls to the FCA-approved
        // text; for example, a market other than ZA or AU goes to the else branch.
        return when(selectedMarket) {
            MarketInfo.Market.ZA -> {
                resourceProvider.getString(R.string.signup_security_ncr_approved)
            }
            MarketInfo.Market.AU -> {
                resourceProvider.getString(R.string.signup_security_verified)
            }
            else -> {
                resourceProvider.getString(R.string.signup_security_fca_approved)
            }
        }
    }

    private fun timeMessage(selectedMarket: MarketInfo.Market): String {
        // Only ZA gets the five-minute text, and all other markets, AU included, get three
        // minutes.
        return when(selectedMarket) {
            MarketInfo.Market.ZA -> {
                resourceProvider.getString(R.string.signup_time_five_minutes)
            }
            else -> {
                resourceProvider.getString(R.string.signup_time_three_minutes)
            }
        }
    }
}
