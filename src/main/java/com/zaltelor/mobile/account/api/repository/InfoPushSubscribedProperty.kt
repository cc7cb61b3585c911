package com.zaltelor.mobile.account.api.repository

import com.zaltelor.mobile.account.repository.response.MarketingPreferencesDto

/**
 * Push informational notifications flag value.
 */
internal val InfoPushSubscribedProperty = MarketingPreferencesDto::infoPushSubscribed
