/*
 * Rebuilds the two required string arguments, lenderName and contentId, from a Bundle. fromBundle
 * checks each key in turn. It throws IllegalArgumentException when a key is absent or maps to
 * null, so a returned instance always holds two non-null strings.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResolveLenderDetailFragmentArgs(
  val lenderName: String,
  val contentId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResolveLenderDetailFragmentArgs {
      bundle.setClassLoader(ResolveLenderDetailFragmentArgs::class.java.classLoader)
      val __lenderName : String?
      if (bundle.containsKey("lenderName")) {
        __lenderName = bundle.getString("lenderName")
        if (__lenderName == null) {
          throw IllegalArgumentException("Argument \"lenderName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lenderName\" is missing and does not have an android:defaultValue")
      }
      val __contentId : String?
      if (bundle.containsKey("contentId")) {
        __contentId = bundle.getString("contentId")
        if (__contentId == null) {
          throw IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both checks have passed.
      return ResolveLenderDetailFragmentArgs(__lenderName, __contentId)
    }
  }
}
