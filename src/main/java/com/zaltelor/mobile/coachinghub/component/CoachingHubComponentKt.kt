package com.zaltelor.mobile.coachinghub.component

import android.content.Context
import com.zaltelor.mobile.coachinghub.di.CoachingHubComponent
import com.zaltelor.mobile.coachinghub.di.CoachingHubComponentProvider

// Null when the application context does not provide the coaching hub component.
val Context.coachingHubComponent: CoachingHubComponent?
    get() = (applicationContext as? CoachingHubComponentProvider)?.provideCoachingHubComponent()
