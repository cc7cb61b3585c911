/*
 * Supplies the argument-free navigation action from the providers list to the consent destination;
 * callers pass any arguments separately.
 */
package com.zaltelor.mobile.open_banking.providerslist.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltelor.mobile.R.id as NavigationIds

class ProvidersListNavigation {

    companion object {
        fun consentAction(): NavDirections =
            ActionOnlyNavDirections(NavigationIds.action_navigation_providers_list_to_navigation_consent)
    }
}
