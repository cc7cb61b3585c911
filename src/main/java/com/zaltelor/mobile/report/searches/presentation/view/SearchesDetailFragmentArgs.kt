/*
 * Carries one search id between screens as a navigation argument. toBundle writes it under the
 * "search_id" key and fromBundle reads it back, so both sides must agree on that key and on the
 * Long type.
 */
package com.zaltelor.mobile.report.searches.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchesDetailFragmentArgs(
  val searchId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("search_id", this.searchId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): com.zaltelor.mobile.report.searches.presentation.view.SearchesDetailFragmentArgs {
      bundle.setClassLoader(com.zaltelor.mobile.report.searches.presentation.view.SearchesDetailFragmentArgs::class.java.getClassLoader())
      val __searchId : Long
      // There is no default value, so a bundle without the key is rejected here rather than
      // quietly producing an id of 0.
      if (bundle.containsKey("search_id")) {
        __searchId = bundle.getLong("search_id")
      } else {
        throw IllegalArgumentException("Required argument \"search_id\" is missing and does not have an android:defaultValue")
      }
      return com.zaltelor.mobile.report.searches.presentation.view.SearchesDetailFragmentArgs(__searchId)
    }
  }
}
