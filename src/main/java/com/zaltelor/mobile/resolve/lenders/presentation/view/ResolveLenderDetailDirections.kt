/*
 * Builds NavDirections values for two navigation actions that share the same pair of string
 * arguments, lenderName and contentId. The private constructor and private data classes leave the
 * companion factories as the only way to get these values, and callers see only the NavDirections
 * interface. A consumer reads getActionId to choose the action and getArguments to get the values
 * stored under those keys.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zaltelor.mobile.common.R

public class ResolveLenderDetailDirections private constructor() {
  private data class ActionNavigationLenderDetail(
    val lenderName: String,
    val contentId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_lender_detail

    /**
     * Each call builds a new Bundle from the two properties.
     */
    override fun getArguments(): Bundle {
      val __result = Bundle()
      __result.putString("lenderName", this.lenderName)
      __result.putString("contentId", this.contentId)
      return __result
    }
  }

  private data class ActionRedirectionLenderDetail(
    val lenderName: String,
    val contentId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_redirection_lender_detail

    override fun getArguments(): Bundle {
      val __result = Bundle()
      __result.putString("lenderName", this.lenderName)
      __result.putString("contentId", this.contentId)
      return __result
    }
  }

  companion object {
    public fun actionNavigationLenderDetail(lenderName: String, contentId: String):
        NavDirections = ActionNavigationLenderDetail(lenderName, contentId)

    public fun actionRedirectionLenderDetail(lenderName: String, contentId: String):
        NavDirections = ActionRedirectionLenderDetail(lenderName, contentId)
  }
}
