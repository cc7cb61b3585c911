/*
 * Carries two navigation arguments, a title and a description, for an eligibility info screen, and
 * converts them to and from a Bundle. toBundle and fromBundle use the same two string keys, so
 * fromBundle(args.toBundle()) returns an equal object. Renaming a key on only one side breaks that
 * round trip. Equality and hashing are based on the values of both strings.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

class EligibilityInfoFragmentArgs(
    private val eligibilityInfoTitle: String,
    private val eligibilityInfoDescription: String
) : NavArgs {
    
    fun getEligibilityInfoTitle(): String = eligibilityInfoTitle
    fun getEligibilityInfoDescription(): String = eligibilityInfoDescription

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eligibilityInfoTitle", eligibilityInfoTitle)
        result.putString("eligibilityInfoDescription", eligibilityInfoDescription)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is check means an instance of a subclass never
        // equals an instance of this class.
        if (other?.javaClass != javaClass) return false

        other as EligibilityInfoFragmentArgs

        if (eligibilityInfoTitle != other.eligibilityInfoTitle) return false
        if (eligibilityInfoDescription != other.eligibilityInfoDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 combination, so title "a" (hash 97) and description "b"
        // (hash 98) give 31 * 97 + 98 = 3105.
        var result = eligibilityInfoTitle.hashCode()
        result = 31 * result + eligibilityInfoDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "EligibilityInfoFragmentArgs(eligibilityInfoTitle=$eligibilityInfoTitle, eligibilityInfoDescription=$eligibilityInfoDescription)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EligibilityInfoFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = EligibilityInfoFragmentArgs::class.java.classLoader
            val eligibilityInfoTitle: String
            // Both arguments are required. A missing key and a key holding null each throw
            // IllegalArgumentException with its own message, and the description is only checked
            // once the title has passed.
            if (bundle.containsKey("eligibilityInfoTitle")) {
                eligibilityInfoTitle = bundle.getString("eligibilityInfoTitle") ?: throw IllegalArgumentException("Argument \"eligibilityInfoTitle\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"eligibilityInfoTitle\" is missing and does not have an android:defaultValue")
            }
            val eligibilityInfoDescription: String
            if (bundle.containsKey("eligibilityInfoDescription")) {
                eligibilityInfoDescription = bundle.getString("eligibilityInfoDescription") ?: throw IllegalArgumentException("Argument \"eligibilityInfoDescription\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"eligibilityInfoDescription\" is missing and does not have an android:defaultValue")
            }
            return EligibilityInfoFragmentArgs(
                eligibilityInfoTitle = eligibilityInfoTitle,
                eligibilityInfoDescription = eligibilityInfoDescription
            )
        }
    }
}
