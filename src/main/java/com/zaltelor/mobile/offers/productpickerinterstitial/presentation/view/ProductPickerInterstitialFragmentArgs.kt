/*
 * Holds the three required navigation strings for the interstitial screen and converts them to and
 * from a Bundle, using each property name as its key. toBundle writes all three values. fromBundle
 * reads them back in the order contentUrl, contentId, source, and throws IllegalArgumentException
 * at the first key that is absent or holds null. A Bundle produced by toBundle therefore always
 * converts back to equal arguments.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial.presentation.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductPickerInterstitialFragmentArgs(
	val contentUrl: String,
	val contentId: String,
	val source: String
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("contentUrl", this.contentUrl)
		result.putString("contentId", this.contentId)
		result.putString("source", this.source)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ProductPickerInterstitialFragmentArgs {
			bundle.setClassLoader(ProductPickerInterstitialFragmentArgs::class.java.classLoader)
			val __contentUrl : String?
			if (bundle.containsKey("contentUrl")) {
				__contentUrl = bundle.getString("contentUrl")
				if (__contentUrl == null) {
					throw IllegalArgumentException("Argument \"contentUrl\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"contentUrl\" is missing and does not have an android:defaultValue")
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
			val __source : String?
			if (bundle.containsKey("source")) {
				__source = bundle.getString("source")
				if (__source == null) {
					throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
			}
			// Reached only when all three values are non-null strings.
			return ProductPickerInterstitialFragmentArgs(__contentUrl, __contentId, __source)
		}
	}
}
