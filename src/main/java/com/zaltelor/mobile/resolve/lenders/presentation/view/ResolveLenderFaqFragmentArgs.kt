/*
 * Carries the required arguments lenderName and id and converts them to and from a Bundle under
 * the keys "lenderName" and "id". toBundle and fromBundle use the same keys, so a round trip gives
 * back an equal instance.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResolveLenderFaqFragmentArgs(
  val lenderName: String,
  val id: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("lenderName", this.lenderName)
    __result.putInt("id", this.id)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResolveLenderFaqFragmentArgs {
      // Sets the loader used when the bundle unparcels its values.
      bundle.setClassLoader(ResolveLenderFaqFragmentArgs::class.java.classLoader)
      val __lenderName : String?
      if (bundle.containsKey("lenderName")) {
        __lenderName = bundle.getString("lenderName")
        if (__lenderName == null) {
          throw IllegalArgumentException("Argument \"lenderName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lenderName\" is missing and does not have an android:defaultValue")
      }
      val __id : Int
      // Only presence is checked here, because getInt returns a primitive and has no null case.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return ResolveLenderFaqFragmentArgs(__lenderName, __id)
    }
  }
}
