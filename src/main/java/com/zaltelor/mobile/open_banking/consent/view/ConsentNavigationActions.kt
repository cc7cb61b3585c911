/*
 * Builds the navigation directions from consent to the enhanced-offers consent screen. The private
 * constructor and the private action class leave the Factory function as the only way to create
 * one. Each result carries an action id from the core module's resources and a Bundle with
 * providerName and providerId. Equality and hashing cover both fields, so two actions built from
 * the same name and id are interchangeable.
 */
package com.zaltelor.mobile.open_banking.consent.view

import android.os.Bundle

import androidx.navigation.NavDirections

import com.zaltelor.mobile.core.R

class ConsentNavigationActions private constructor() {
    private class EnhancedOffersConsentAction(
        private val providerName: String,
        private val providerId: Int
    ) : NavDirections {
        /**
         * Builds a new Bundle on every call, so a caller that changes it leaves the action itself
         * untouched.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("providerName", this.providerName)
            result.putInt("providerId", this.providerId)
            return result
        }

        override fun getActionId(): Int =
            R.id.action_navigation_consent_to_navigation_enhanced_offers_consent

        /**
         * After the identity and exact-class checks, compares name and then id, so two actions
         * with the same values are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            val that = other as EnhancedOffersConsentAction
            if (providerName != that.providerName) {
                return false
            }
            return providerId == that.providerId
        }

        /**
         * Combines the two fields with multiplier 31, consistent with equals; for a name hash h
         * and id 7 the result is 31*h + 7, wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = providerName.hashCode()
            result = 31 * result + providerId
            return result
        }

        override fun toString(): String {
            return "ActionNavigationConsentToNavigationEnhancedOffersConsent(providerName=$providerName, providerId=$providerId)"
        }
    }

    companion object Factory {
        fun enhancedOffersConsent(
            providerName: String,
            providerId: Int
        ): NavDirections {
            return EnhancedOffersConsentAction(
                providerName,
                providerId
            )
        }
    }
}
