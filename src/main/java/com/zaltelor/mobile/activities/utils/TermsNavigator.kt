/*
 * Opens the terms screen for an account that needs terms action and closes the calling activity;
 * otherwise it records a non-fatal error. TermsEligibility decides both whether to navigate and
 * whether the terms are shown first.
 */
package com.zaltelor.mobile.activities.utils

import android.app.Activity
import android.net.Uri
import com.zaltelor.mobile.activities.R
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.navigator.ActivityNavigator
import com.zaltelor.mobile.profile.domain.verification.AccountModel
import javax.inject.Inject

class TermsNavigator @Inject constructor(
    private val gdprUtil: TermsEligibility,
    private val devAnalytics: CrashReporter,
    private val activityNavigator: ActivityNavigator
) {
    fun navigateToTerms(activity: Activity, accountModel: AccountModel, uri: Uri?) {
        if (gdprUtil.isTermsActionRequired(accountModel)) {
            // showTermsFirst is true only for accounts whose agreed terms version is below 4. An
            // account that is only legacy opens the screen without the terms first.
            activityNavigator.openTermsAndConditions(
                activity = activity,
                showTermsFirst = gdprUtil.isPendingAcceptance(accountModel),
                uri = uri
            )
            // Finishes the calling activity after the launch. The override then replaces the
            // default transition with no enter animation and the delayed fade-out as the exit.
            activity.finish()
            activity.overridePendingTransition(0, R.anim.activity_delayed_fade_out)
        } else {
            // Reached when the feature is off or the account needs no action. No navigation
            // happens and the activity stays open.
            devAnalytics.recordNonFatal(
                IllegalStateException(
                    "Could not navigate to TermsAndConditions."
                )
            )
        }
    }
}
