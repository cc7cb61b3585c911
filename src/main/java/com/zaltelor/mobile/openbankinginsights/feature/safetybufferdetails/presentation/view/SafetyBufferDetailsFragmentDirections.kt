/*
 * Builds the argument-free navigation action that takes the details screen to the
 * how-its-calculated destination.
 */
package com.zaltelor.mobile.openbankinginsights.feature.safetybufferdetails.presentation.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaltelor.mobile.core.R

class SafetyBufferDetailsFragmentDirections {
    companion object {
        fun toHowItsCalculated(): NavDirections =
            ActionOnlyNavDirections(
                R.id.action_navigation_to_open_banking_how_its_calculated
            )
    }
}
