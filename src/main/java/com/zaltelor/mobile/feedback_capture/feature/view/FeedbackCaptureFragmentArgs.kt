/*
 * Carries the form id and skip-first-page flag for the feedback screen and rebuilds them from a
 * navigation Bundle, rejecting missing values.
 */
package com.zaltelor.mobile.feedback_capture.feature.view

import android.os.Bundle

import androidx.navigation.NavArgs

data class FeedbackCaptureFragmentArgs(
    val formId: String,
    val shouldSkipFirstPage: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackCaptureFragmentArgs {
            // Sets this class's loader so the bundle can unparcel its contents.
            bundle.classLoader = FeedbackCaptureFragmentArgs::class.java.classLoader
            val formId: String = with(bundle) {
                // Both an absent key and a stored null throw IllegalArgumentException.
                if (containsKey("formId")) {
                    getString("formId")
                        ?: throw IllegalArgumentException("Argument \"formId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"formId\" is missing and does not have an android:defaultValue")
                }
            }

            val shouldSkipFirstPage: Boolean = with(bundle) {
                // Only the key's presence is checked, because getBoolean cannot return null.
                if (containsKey("shouldSkipFirstPage")) {
                    getBoolean("shouldSkipFirstPage")
                } else {
                    throw IllegalArgumentException("Required argument \"shouldSkipFirstPage\" is missing and does not have an android:defaultValue")
                }
            }
            return FeedbackCaptureFragmentArgs(formId, shouldSkipFirstPage)
        }
    }
}
