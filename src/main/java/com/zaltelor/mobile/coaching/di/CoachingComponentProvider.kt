/*
 * Gives callers a CoachingComponent without their knowing how it is built.
 */
package com.zaltelor.mobile.coaching.di

interface CoachingComponentProvider {
    fun coachingComponent(): CoachingComponent
}
