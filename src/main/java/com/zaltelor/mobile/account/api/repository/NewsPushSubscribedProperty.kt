package com.zaltelor.mobile.account.api.repository

import com.zaltelor.mobile.account.repository.response.MarketingPreferencesDto

/**
 * Push news updates notifications flag value.
 */
internal val NewsPushSubscribedProperty = MarketingPreferencesDto::newsPushSubscribed
