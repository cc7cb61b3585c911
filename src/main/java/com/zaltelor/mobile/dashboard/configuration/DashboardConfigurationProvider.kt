/*
 * Decides which dashboard sections to show from the cached profile, the loaded dashboard data and
 * the first-time-experience use case. buildConfiguration checks the profile flag first. Only when
 * that flag is set does it load the dashboard synchronously to pick an experience mode. Whichever
 * configuration results then has showFirstTimeExperience overwritten from the use case.
 */
package com.zaltelor.mobile.dashboard.configuration

import com.zaltelor.mobile.actioncard.domain.ShouldShowFirstTimeExpUseCase
import com.zaltelor.mobile.dashboard.domain.DashboardRepository
import com.zaltelor.mobile.dashboard.domain.model.CoachingProgress
import com.zaltelor.mobile.dashboard.domain.model.DashboardConfiguration
import com.zaltelor.mobile.dashboard.domain.model.DashboardData
import com.zaltelor.mobile.profile.domain.ProfileUseCase

class DashboardConfigurationProvider(
    private val getDashboardUseCase: DashboardRepository,
    private val getProfileUseCase: ProfileUseCase,
    private val isFirstTimeExperienceEnabledUseCase: ShouldShowFirstTimeExpUseCase,
) {
    enum class ExperienceMode {
        SIMPLE, COACHING
    }

    fun buildConfiguration(): DashboardConfiguration {
        // With no cached profile the flag reads false, so the plain DashboardConfiguration() is
        // used and the dashboard is never fetched; showFirstTimeExperience is still applied by the
        // copy.
        return (if (isProfileFlagSet()) {
            if (resolveExperienceMode() == ExperienceMode.COACHING) {
                defaultConfiguration()
            } else {
                coachingConfiguration()
            }
        } else {
            DashboardConfiguration()
        }).copy(showFirstTimeExperience = isFirstTimeExperienceEnabledUseCase.execute())
    }

    private fun defaultConfiguration(): DashboardConfiguration {
        return DashboardConfiguration(
            showBuildOffers = false
        )
    }

    private fun coachingConfiguration(): DashboardConfiguration {
        // showCoachingSummary is true only when a cached profile exists and hasNoFileFtw returns
        // true; a null profile gives false.
        return DashboardConfiguration(
            showCoachingSummary = getProfileUseCase.getCachedProfile()?.hasNoFileFtw() == true,
            showBuildOffers = false,
        )
    }

    private fun isProfileFlagSet(): Boolean = getProfileUseCase.getCachedProfile()?.isIdvNoFile() ?: false

    private fun resolveExperienceMode(): ExperienceMode {
        // Unchecked cast: fails with ClassCastException if getDashboard().blockingGet() is not
        // DashboardData. Called only when the profile flag is set.
        val dashboardData = getDashboardUseCase.getDashboard().blockingGet() as DashboardData
        // blockingGet above holds the calling thread until the dashboard result is available.
        val coachingSummary = dashboardData.coachingSummary
        val profile = getProfileUseCase.getCachedProfile()

        // COACHING needs both checks: coaching progress at CHECKLIST_TASKS, and a cached profile
        // whose hasNoFileFtw is true. A null summary or a null profile falls through to SIMPLE.
        return if (coachingSummary?.coachingProgress == CoachingProgress.CHECKLIST_TASKS
            && profile?.hasNoFileFtw() == true
        ) {
            ExperienceMode.COACHING
        } else {
            ExperienceMode.SIMPLE
        }
    }
}
