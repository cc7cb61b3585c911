/*
 * Prepares a logged-in session. It loads the profile while waiting for the session config, then
 * identifies the user to the analytics and crash tools. Next it passes the account through the
 * login-allowed update and stores session details. Accounts passing isIdvPassOrNoFile load the
 * dashboard first. Only failures of the profile or config load are reported as a custom error; all
 * errors still propagate.
 */
package com.zaltelor.mobile.session2

import com.zaltelor.mobile.analytics.tracking.AnalyticsTracker
import com.zaltelor.mobile.analytics.tracking.BlueshiftApi
import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.user.info.UserInformation
import com.zaltelor.mobile.user.info.UserType
import com.zaltelor.mobile.analytics.CrashReporter as DevAnalytics
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.i.reminder.ReminderStore
import com.zaltelor.mobile.session.config.ConfigRepository
import com.zaltelor.mobile.session.config.model.SessionConfig
import com.zaltelor.mobile.dashboard.domain.DashboardRepository
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.UpdateProfileUseCase
import com.zaltelor.mobile.profile.domain.verification.AccountModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

internal class SessionPreparerImpl(
    private val getProfileUseCase: ProfileUseCase,
    private val getDashboardUseCase: DashboardRepository,
    private val segmentWrapper: SegmentWrapper,
    private val crashlyticsWrapper: CrashReporter,
    private val inAppReviewManager: ReminderStore,
    private val blueshiftWrapper: BlueshiftApi,
    private val checkLoginAllowedUseCase: UpdateProfileUseCase,
    private val marketProvider: MarketManager,
    private val getSessionConfigUseCase: ConfigRepository,
    private val devAnalytics: DevAnalytics,
    private val appsflyerWrapper: AnalyticsTracker
) : SessionPreparer {

    override fun prepare(): Completable {
        // If either source fails, zip fails and every later step is skipped.
        return Single.zip(
            getProfileUseCase.getProfile(false),
            getSessionConfigUseCase.observeConfig(),
            AccountPassThrough()
        )
            .doOnError(::onError)
            .doOnSuccess {
                trackSessionUser(it)
            }
            .flatMap {
                // trackSessionUser sees the account from the profile load, while the branch below
                // uses the account returned by updateProfile.
                checkLoginAllowedUseCase.updateProfile(it)
            }
            .flatMapCompletable {
                if (it.isIdvPassOrNoFile()) {
                    processDashboard(it)
                } else {
                    storeSessionDetails(it)
                }
            }
    }

    private fun trackSessionUser(accountModel: AccountModel) {

        // Any account for which isIdvNoFile is false is tracked as FULL_FILE.
        val userType = if (accountModel.isIdvNoFile()) UserType.NO_FILE else UserType.FULL_FILE

        // When uuid is null, identify still runs but receives null.
        segmentWrapper.identify(
            accountModel.uuid?.let { uuid ->
                UserInformation(
                    uuid = uuid,
                    userType = userType
                )
            }
        )

        accountModel.uuid?.apply {
            crashlyticsWrapper.setUserIdentifier(this)
            appsflyerWrapper.identify(this)
        }
        // The market code is set on every call, even when there is no uuid.
        crashlyticsWrapper.setCustomKey("market_code", marketProvider.getMarket().isoCode)
    }

    private fun onError(throwable: Throwable) {
        devAnalytics.trackCustomError("prepare_user_session_failed", throwable)
    }

    /**
     * The dashboard result is ignored. Only its success lets details be stored, and a dashboard
     * error skips storing.
     */
    private fun processDashboard(accountModel: AccountModel): Completable {
        return getDashboardUseCase
            .getDashboard()
            .flatMapCompletable { storeSessionDetails(accountModel) }
    }

    private fun storeSessionDetails(accountModel: AccountModel) =
        Completable.fromAction {
            // Both uuid and email are asserted non-null, so this step expects a fully populated
            // account.
            blueshiftWrapper.identify(
                uuid = accountModel.uuid!!,
                userEmail = accountModel.email!!
            )
            // The reminder time is set to now, in milliseconds since the epoch.
            inAppReviewManager.setRemindAfter(System.currentTimeMillis())
        }

    // Only waits for the session config; the account model is passed on unchanged
    private class AccountPassThrough : BiFunction<AccountModel, SessionConfig, AccountModel> {
        override fun apply(accountModel: AccountModel, t2: SessionConfig): AccountModel =
            accountModel
    }
}
