/*
 * The Context.coachingHubComponent extension casts the application context to this type to reach
 * the subcomponent.
 */
package com.zaltelor.mobile.coachinghub.di

interface CoachingHubComponentProvider {
    fun provideCoachingHubComponent(): CoachingHubComponent
}
