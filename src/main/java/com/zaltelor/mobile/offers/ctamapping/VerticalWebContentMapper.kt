/*
 * Maps a vertical id to the help web content for that product type by exact match on three ids,
 * and gives null for any other id.
 */
package com.zaltelor.mobile.offers.ctamapping

import com.zaltelor.mobile.core.domain.model.WebContent

class VerticalWebContentMapper {

    fun toWebContent(overseerVerticalId: String): WebContent? {
        return when (overseerVerticalId) {
            "card" -> WebContent.OFFERS_CREDIT_CARD_HELP
            "loan" -> WebContent.OFFERS_LOANS_HELP
            "car-finance" -> WebContent.OFFERS_CAR_FINANCE_HELP
            else -> null
        }
    }
}
