/*
 * Builds the navigation action to the lenders list; the action takes no arguments, so
 * ActionOnlyNavDirections carries only its id.
 */
package com.zaltelor.mobile.resolve.options.presentation.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltelor.mobile.core.R

internal class ResolveOptionsNavigation {
    companion object {
        fun lendersListAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navigation_resolve_lenders_list)
        }
    }
}
