/*
 * Builds the navigation actions that leave the insights dashboard, each as a NavDirections holding
 * a generated action id. Every factory except toFindOutMore returns an argument-free
 * ActionOnlyNavDirections. toFindOutMore also packs a re-authentication flag into its Bundle.
 * NavController.navigate accepts these values and resolves the id against the current navigation
 * graph.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltelor.mobile.R.id as NavigationIds

/**
 * The private constructor leaves the companion's factory functions as the way to get directions.
 */
public class InsightsDashboardDirections private constructor() {
  /**
   * Private, so it is reached only through toFindOutMore; as a data class, two instances with the
   * same flag compare equal.
   */
  private data class ActionNavigationOpenBankingInsightsDashboardToFindOutMore(
    public val isReAuth: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int =
        NavigationIds.action_navigation_open_banking_insights_dashboard_to_find_out_more

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Code that reads this Bundle must use the key "isReAuth" to get the flag back.
      result.putBoolean("isReAuth", this.isReAuth)
      return result
    }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries the action id and returns an empty argument Bundle.
     */
    public fun ActionNavigationInsightsDashboardToNavigationDebtIncomeInfo(): NavDirections =
        ActionOnlyNavDirections(NavigationIds.action_navigation_insights_dashboard_to_navigation_debt_income_info)

    public fun toSafetyBufferInfo(): NavDirections =
        ActionOnlyNavDirections(NavigationIds.action_navigation_insights_dashboard_to_navigation_safety_buffer_info)

    public fun ActionNavigationInsightsDashboardToNavigationRiskyTransactionsInfo(): NavDirections =
        ActionOnlyNavDirections(NavigationIds.action_navigation_insights_dashboard_to_navigation_risky_transactions_info)

    public fun ActionNavigationInsightsDashboardToAffordabilityInfo(): NavDirections =
        ActionOnlyNavDirections(NavigationIds.action_navigation_insights_dashboard_to_affordability_info)

    public fun toSafetyBufferDetails(): NavDirections =
        ActionOnlyNavDirections(NavigationIds.action_navigation_open_banking_insights_dashboard_to_navigation_safety_buffer_details)

    public fun toFeedbackPage(): NavDirections =
        ActionOnlyNavDirections(NavigationIds.action_navigation_open_banking_insights_dashboard_to_feedback_page)

    public fun toFindOutMore(isReAuth: Boolean): NavDirections =
        ActionNavigationOpenBankingInsightsDashboardToFindOutMore(isReAuth)
  }
}
