/*
 * Decides synchronously whether the first-time experience flow should show, using feature flags,
 * stored repository state and the visible action cards. The checks run in order and the first that
 * fails returns false, so the kill switch overrides everything and the blocking card lookup runs
 * last.
 */
package com.zaltelor.mobile.actioncard.domain

import com.zaltelor.mobile.actioncard.repository.ActionCardRepository
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.featureflags.FeatureToggle

class ShouldShowFirstTimeExpUseCaseImpl(
    private val featureFlagService: FeatureChecker,
    private val analytics: CrashReporter,
    private val repository: ActionCardRepository,
    private val getActionCardUseCase: GetActionCardsUseCase
) : ShouldShowFirstTimeExpUseCase {

    override fun execute(): Boolean {
        val isRepositoryStateSet = isRepositoryStateSet()
        // The flag is read only before initialisation; afterwards it is skipped and cannot hide
        // the flow.
        val isFirstTimeExpFlagEnabled = !isRepositoryStateSet && isFirstTimeExpEnabled()

        return when {
            isKillSwitchEnabled() -> false
            !isRepositoryStateSet && !isFirstTimeExpFlagEnabled -> false
            isRepositoryFlagSet() -> false
            !hasActionCards() -> false
            else -> true
        }
    }

    /**
     * Blocks the calling thread on the Single; an error is reported as non-fatal and counts as no
     * cards.
     */
    private fun hasActionCards() = runCatching { getActionCardUseCase.execute().blockingGet().isNotEmpty() }
        .onFailure(analytics::recordNonFatal)
        .getOrDefault(false)

    private fun isRepositoryFlagSet() = repository.isFeatureFinished()

    private fun isFirstTimeExpEnabled() = featureFlagService.
        isEnabled(FeatureToggle.DASHBOARD_FIRST_TIME_EXP)

    private fun isRepositoryStateSet() = repository.isInitialised()

    private fun isKillSwitchEnabled() = featureFlagService
        .isEnabled(FeatureToggle.DASHBOARD_FIRST_TIME_EXP_KILL_SWITCH)
}
