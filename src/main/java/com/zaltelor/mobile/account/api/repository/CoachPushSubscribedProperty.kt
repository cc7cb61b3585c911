package com.zaltelor.mobile.account.api.repository

import com.zaltelor.mobile.account.repository.response.MarketingPreferencesDto

/**
 * Push credit coach notifications flag value.
 */
internal val CoachPushSubscribedProperty = MarketingPreferencesDto::coachPushSubscribed
