/*
 * Contract for moving to a coaching section, given a web state and an identifier.
 */
package com.zaltelor.mobile.coaching.presentation.root

import com.zaltelor.mobile.coaching.domain.root.model.CoachingWebState

interface CoachingSectionNavigator {

    fun goToCoachingSection(state: CoachingWebState, uuid: String)
}
