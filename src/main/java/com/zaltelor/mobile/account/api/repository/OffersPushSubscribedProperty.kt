package com.zaltelor.mobile.account.api.repository

import com.zaltelor.mobile.account.repository.response.MarketingPreferencesDto

/**
 * Push offers promotions notifications flag value.
 */
internal val OffersPushSubscribedProperty = MarketingPreferencesDto::offersPushSubscribed
