package com.zaltelor.mobile.hub.domain

import com.zaltelor.mobile.coaching.events.CoachingHubHomeData
import j.b.y

/**
 * Loads the coaching hub home data.
 */
interface CoachingHubSource {
    fun getCoachingHub(): y<CoachingHubHomeData>
}
