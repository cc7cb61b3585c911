/*
 * Carries one required category id between navigation destinations. toBundle writes it under the
 * key "category_id" and fromBundle reads the same key back, so the two key strings must stay
 * identical for a round trip to work.
 */
package com.zaltelor.mobile.report.debtOverview.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class DebtOverviewCategoryFragmentArgs(
    val categoryId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("category_id", this.categoryId)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DebtOverviewCategoryFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.classLoader = DebtOverviewCategoryFragmentArgs::class.java.classLoader
            val __categoryId : String?
            if (bundle.containsKey("category_id")) {
                __categoryId = bundle.getString("category_id")
                // A key that is present but holds null is rejected just like a missing key, each
                // case with its own message.
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"category_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
            }
            return DebtOverviewCategoryFragmentArgs(__categoryId)
        }
    }
}
