/*
 * Builds the navigation actions that leave the resolve landing page. The private constructor and
 * private action classes mean callers only get NavDirections values from the two companion
 * functions. Each action pairs a fixed action id with a "firstName" argument and compares equal by
 * class and first name.
 */
package com.zaltelor.mobile.resolve.landingpage.presentation.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zaltelor.mobile.R.id as NavigationIds

class ResolveLandingPageDirections private constructor() {

    companion object {
        fun actionToNoMissedPayments(firstName: String): NavDirections =
            ToNoMissedPaymentsAction(firstName)

        fun actionToResolvedMissedPayments(firstName: String): NavDirections =
            ToResolvedMissedPaymentsAction(firstName)
    }

    /**
     * getArguments makes a new Bundle on each call. The "firstName" key has to match the argument
     * name that the destination reads.
     */
    private class ToNoMissedPaymentsAction(private val firstName: String) :
        NavDirections {
        override fun getActionId(): Int = NavigationIds.action_navigation_resolve_landing_page_to_navigation_resolve_no_missed_payments

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("firstName", this.firstName)
            return result
        }

        /**
         * Equality and hashCode both depend only on firstName, so two actions with the same name
         * are interchangeable as keys or in comparisons.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToNoMissedPaymentsAction) return false
            if (firstName != other.firstName) return false
            return true
        }

        override fun hashCode(): Int = firstName.hashCode()

        override fun toString(): String =
            "ActionNavigationResolveLandingPageToNavigationResolveNoMissedPayments(firstName=$firstName)"
    }

    /**
     * Same shape as ToNoMissedPaymentsAction, but with its own action id. Because equals checks
     * the class, the two action kinds are never equal, even when they hold the same name.
     */
    private class ToResolvedMissedPaymentsAction(private val firstName: String) :
        NavDirections {
        override fun getActionId(): Int = NavigationIds.action_navigation_resolve_landing_page_to_navigation_resolve_resolved_missed_payments

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("firstName", this.firstName)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToResolvedMissedPaymentsAction) return false
            if (firstName != other.firstName) return false
            return true
        }

        override fun hashCode(): Int = firstName.hashCode()

        override fun toString(): String =
            "ActionNavigationResolveLandingPageToNavigationResolveResolvedMissedPayments(firstName=$firstName)"
    }
}
