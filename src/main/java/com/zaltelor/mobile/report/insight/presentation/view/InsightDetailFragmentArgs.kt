/*
 * Carries the single required insightId navigation argument. It writes the id into a Bundle under
 * the key "insightId" and reads it back with strict presence and null checks.
 */
package com.zaltelor.mobile.report.insight.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class InsightDetailFragmentArgs(
    val insightId: String,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("insightId", this.insightId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InsightDetailFragmentArgs {
            // Sets the loader this bundle uses when unparcelling its contents, before any value is
            // read.
            bundle.classLoader = InsightDetailFragmentArgs::class.java.classLoader
            val __insightId : String?
            if (bundle.containsKey("insightId")) {
                __insightId = bundle.getString("insightId")
                if (__insightId == null) {
                    throw IllegalArgumentException("Argument \"insightId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"insightId\" is missing and does not have an android:defaultValue")
            }
            return InsightDetailFragmentArgs(__insightId)
        }
    }
}
