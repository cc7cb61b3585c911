package com.zaltelor.mobile.hub.domain

import com.zaltelor.mobile.coaching.events.CoachingHubHomeData
import io.reactivex.Single

/**
 * Loads the coaching hub home data.
 */
interface CoachingHubSource {
    fun getCoachingHub(): Single<CoachingHubHomeData>
}
