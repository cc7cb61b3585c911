/*
 * Accepts every account outside the ZA market; inside ZA, it accepts only accounts for which
 * isIdvNoFile is false.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.core.market.domain.data.MarketInfo
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.profile.domain.verification.AccountModel

class MarketAccountChecker(
    private val provider: MarketManager
) : NoFileUserChecker {
    override fun isSupportedAccount(accountModel: AccountModel) =
        provider.getMarket() != MarketInfo.Market.ZA || !accountModel.isIdvNoFile()
}
