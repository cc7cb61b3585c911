package com.zaltelor.mobile.activities

import com.zaltelor.mobile.activities.analytics.EngagementAnalytics
import com.zaltelor.mobile.activities.di.GetProfileUseCaseProvider
import com.zaltelor.mobile.activities.utils.TermsEligibility
import com.zaltelor.mobile.activities.utils.TermsNavigator
import com.zaltelor.mobile.analytics.ExperimentTracker

/**
 * Members-injection helpers for IntentForwardingActivity; each hands one dependency to the
 * matching setter, so the activity must expose all six setters.
 */
class ActivityInjector {

    companion object {
        @JvmStatic
        fun injectBranchWrapper(instance: IntentForwardingActivity, branchWrapper: DeepLinkResolver) {
            // Only assigns; nothing here checks for null or orders the injections.
            instance.setBranchWrapper(branchWrapper)
        }

        @JvmStatic
        fun injectDeepLinkAnalytics(instance: IntentForwardingActivity, deepLinkAnalytics: ExperimentTracker) {
            instance.setDeepLinkAnalytics(deepLinkAnalytics)
        }

        @JvmStatic
        fun injectGdprUtil(instance: IntentForwardingActivity, gdprUtil: TermsEligibility) {
            instance.setGdprUtil(gdprUtil)
        }

        @JvmStatic
        fun injectGetProfileUseCaseProvider(instance: IntentForwardingActivity, getProfileUseCaseProvider: GetProfileUseCaseProvider) {
            instance.setGetProfileUseCaseProvider(getProfileUseCaseProvider)
        }

        @JvmStatic
        fun injectPushNotificationAnalytics(instance: IntentForwardingActivity, pushNotificationAnalytics: EngagementAnalytics) {
            instance.setPushNotificationAnalytics(pushNotificationAnalytics)
        }

        @JvmStatic
        fun injectStartTermsActivityUtil(instance: IntentForwardingActivity, startTermsActivityUtil: TermsNavigator) {
            instance.setStartTermsActivityUtil(startTermsActivityUtil)
        }
    }
}
