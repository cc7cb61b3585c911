/*
 * Holds the two navigation arguments of the intro modal and converts them to and from a `Bundle`
 * under the keys `"title"` and `"body"`. `fromBundle` requires both keys to be present with
 * non-null strings, so a bundle built by `toBundle` always reads back equal. Equality and hash use
 * both fields.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

class IntroModalFragmentArgs(
  val title: String,
  val body: String
) : NavArgs {
  /**
   * @return A [Bundle] with these arguments filled in.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", title)
    result.putString("body", body)
    return result
  }

  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other == null || other !is IntroModalFragmentArgs) return false
    if (this.title != other.title) return false
    if (this.body != other.body) return false
    return true
  }

  override fun hashCode(): kotlin.Int {
    // Combines the two hashes with the usual multiplier of 31, so equal args give equal hashes, as
    // `equals` requires.
    var result = title.hashCode()
    result = 31 * result + body.hashCode()
    return result
  }

  override fun toString(): kotlin.String {
    return "IntroModalFragmentArgs(" +
        "title=$title, " +
        "body=$body" +
        ")"
  }

  companion object ArgsParser {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IntroModalFragmentArgs {
      // The class loader is set before any read so that the bundle can unparcel its contents.
      bundle.setClassLoader(IntroModalFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __body : String?
      if (bundle.containsKey("body")) {
        __body = bundle.getString("body")
        if (__body == null) {
          throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
      }
      return IntroModalFragmentArgs(__title, __body)
    }
  }
}
