package com.zaltelor.mobile.account.api.repository

import com.zaltelor.mobile.account.repository.response.MarketingPreferencesDto

/**
 * Push helpful tips and advice notifications flag value.
 */
internal val TipsPushSubscribedProperty = MarketingPreferencesDto::tipsPushSubscribed
