/*
 * Lists the app's feature toggles and gives each a flag type that decides how its state is
 * resolved.
 */
package com.zaltelor.mobile.featureflags

/**
 * Static entries are answered by the static flag service; segmenter entries are answered by
 * matching their segment name against the predicate provider.
 */
enum class FeatureToggle(val flagType: FeatureType) {
    USED_ACCOUNTS(StaticFeatureFlagType(requiresAppRestart = false)),
    FEEDBACK_OB_DASHBOARD(StaticFeatureFlagType(requiresAppRestart = false)),
    NOTIFICATION_HUB(SegmenterFlagType("test-in-app-notifications-v1:test")),
    USER_INTENT_CAPTURE(SegmenterFlagType("test-user-intent-capture-v1:test")),
    DASHBOARD_FIRST_TIME_EXP(SegmenterFlagType("test-android-dashboard-first-time-experience-v1:variation_1")),
    DASHBOARD_FIRST_TIME_EXP_KILL_SWITCH(SegmenterFlagType("test-android-dashboard-first-time-experience-v1:off"))
}
