/*
 * Holds the five required string navigation arguments for the ineligible offers list and converts
 * them to and from a Bundle. toBundle writes each value under a key equal to its property name,
 * and fromBundle reads the same keys back. Renaming a key in one method without the other makes
 * fromBundle throw.
 */
package com.zaltelor.mobile.offers.resultsineligibleofferslist.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Implementing NavArgs lets the fragment's navArgs delegate build this from its arguments.
 */
data class IneligibleOffersListFragmentArgs(
    val url: String,
    val vertical: String,
    val jobId: String,
    val overseerVerticalId: String,
    val verticalTitle: String
) : NavArgs {
    /**
     * Nothing is validated here; the values are non-null by type and are written as they are.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("vertical", this.vertical)
        result.putString("jobId", this.jobId)
        result.putString("overseerVerticalId", this.overseerVerticalId)
        result.putString("verticalTitle", this.verticalTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IneligibleOffersListFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(IneligibleOffersListFragmentArgs::class.java.classLoader)
            // Each argument gets two checks: an absent key throws the "missing" exception, and a
            // key mapped to null throws the "null value" one. They are read in order (url,
            // vertical, jobId, overseerVerticalId, verticalTitle). For example, a bundle lacking
            // both jobId and verticalTitle reports only jobId.
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __vertical : String?
            if (bundle.containsKey("vertical")) {
                __vertical = bundle.getString("vertical")
                if (__vertical == null) {
                    throw IllegalArgumentException("Argument \"vertical\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vertical\" is missing and does not have an android:defaultValue")
            }
            val __jobId : String?
            if (bundle.containsKey("jobId")) {
                __jobId = bundle.getString("jobId")
                if (__jobId == null) {
                    throw IllegalArgumentException("Argument \"jobId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jobId\" is missing and does not have an android:defaultValue")
            }
            val __overseerVerticalId : String?
            if (bundle.containsKey("overseerVerticalId")) {
                __overseerVerticalId = bundle.getString("overseerVerticalId")
                if (__overseerVerticalId == null) {
                    throw IllegalArgumentException("Argument \"overseerVerticalId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"overseerVerticalId\" is missing and does not have an android:defaultValue")
            }
            val __verticalTitle : String?
            if (bundle.containsKey("verticalTitle")) {
                __verticalTitle = bundle.getString("verticalTitle")
                if (__verticalTitle == null) {
                    throw IllegalArgumentException("Argument \"verticalTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verticalTitle\" is missing and does not have an android:defaultValue")
            }
            // Every branch that would leave a local null has thrown, so all five smart-cast to
            // String here.
            return IneligibleOffersListFragmentArgs(__url, __vertical, __jobId, __overseerVerticalId, __verticalTitle)
        }
    }
}
