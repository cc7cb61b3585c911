/*
 * Lists five web content kinds as an enum that is also Serializable.
 */
package com.zaltelor.mobile.core.domain.model

import java.io.Serializable

enum class WebContent : Serializable {
    DASHBOARD_HELP,
    OFFERS_CREDIT_CARD_HELP,
    OFFERS_LOANS_HELP,
    OFFERS_CAR_FINANCE_HELP,
    TIMELINE_HELP
}
