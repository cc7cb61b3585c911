/*
 * Assigns the navigator and push analytics fields of the given notification activity through two
 * static setters. @JvmStatic lets Java injector code call them directly. Each setter must run
 * before the activity reads its field.
 */
package com.zaltelor.mobile.activities

import com.zaltelor.mobile.activities.analytics.EngagementAnalytics
import com.zaltelor.mobile.core.navigator.ActivityNavigator

class BlueshiftNotificationActivityBinder {

    companion object {

        @JvmStatic
        fun injectNavigator(instance: BlueshiftNotificationActivity, activityNavigator: ActivityNavigator) {
            instance.activityNavigator = activityNavigator
        }

        @JvmStatic
        fun injectPushAnalytics(instance: BlueshiftNotificationActivity,
            pushNotificationAnalytics: EngagementAnalytics) {

            instance.pushNotificationAnalytics = pushNotificationAnalytics
        }
    }
}
