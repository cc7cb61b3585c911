/*
 * Static setters copy each injected dependency onto an IntentForwardingActivity instance. Because
 * the companion methods are @JvmStatic, Java callers reach them as static methods of
 * ActivityInjector. Nothing here orders or checks the calls, so each property stays unset until
 * its own inject method runs.
 */
package com.zaltelor.mobile.activities

import com.zaltelor.mobile.activities.analytics.EngagementAnalytics
import com.zaltelor.mobile.activities.di.GetProfileUseCaseProvider
import com.zaltelor.mobile.activities.utils.TermsEligibility
import com.zaltelor.mobile.activities.utils.TermsNavigator
import com.zaltelor.mobile.analytics.ExperimentTracker

/**
 * Members-injection helpers for IntentForwardingActivity; each assigns one dependency to the
 * matching property, so the activity must expose all six as public properties.
 */
class ActivityInjector {

    companion object {
        @JvmStatic
        fun injectBranchWrapper(instance: IntentForwardingActivity, branchWrapper: DeepLinkResolver) {
            // The property name and the injected type differ here: a DeepLinkResolver lands in
            // branchWrapper.
            instance.branchWrapper = branchWrapper
        }

        @JvmStatic
        fun injectDeepLinkAnalytics(instance: IntentForwardingActivity, deepLinkAnalytics: ExperimentTracker) {
            // The ExperimentTracker is stored under the property name deepLinkAnalytics.
            instance.deepLinkAnalytics = deepLinkAnalytics
        }

        @JvmStatic
        fun injectGdprUtil(instance: IntentForwardingActivity, gdprUtil: TermsEligibility) {
            // TermsEligibility is stored in the property named gdprUtil.
            instance.gdprUtil = gdprUtil
        }

        @JvmStatic
        fun injectGetProfileUseCaseProvider(instance: IntentForwardingActivity, getProfileUseCaseProvider: GetProfileUseCaseProvider) {
            instance.getProfileUseCaseProvider = getProfileUseCaseProvider
        }

        @JvmStatic
        fun injectPushNotificationAnalytics(instance: IntentForwardingActivity, pushNotificationAnalytics: EngagementAnalytics) {
            instance.pushNotificationAnalytics = pushNotificationAnalytics
        }

        @JvmStatic
        fun injectStartTermsActivityUtil(instance: IntentForwardingActivity, startTermsActivityUtil: TermsNavigator) {
            instance.startTermsActivityUtil = startTermsActivityUtil
        }
    }
}
