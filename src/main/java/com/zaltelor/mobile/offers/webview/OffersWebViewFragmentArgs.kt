/*
 * Reads the offer web view's three required arguments from a Bundle under the keys url, title and
 * webOffersData. Every argument must be present and non-null; a missing key or a null value throws
 * IllegalArgumentException. Callers such as onAttach, setupToolbar and loadUrlWithHeaders
 * therefore get either complete arguments or an exception.
 */
package com.zaltelor.mobile.offers.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltelor.mobile.core.offers.WebOfferData
import java.io.Serializable

data class OffersWebViewFragmentArgs(
    val url: String,
    val title: String,
    val webOffersData: WebOfferData,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OffersWebViewFragmentArgs {
            // Sets the bundle's class loader to the one that loaded this class, so the offer data
            // can be unmarshalled when it is read.
            bundle.classLoader = OffersWebViewFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __webOffersData : WebOfferData?
            if (bundle.containsKey("webOffersData")) {
                // The offer data is read only if its class implements Parcelable or Serializable.
                // Otherwise UnsupportedOperationException is thrown, even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(WebOfferData::class.java) ||
                    Serializable::class.java.isAssignableFrom(WebOfferData::class.java)) {
                    __webOffersData = bundle.get("webOffersData") as WebOfferData?
                    if (__webOffersData == null) {
                        throw IllegalArgumentException("Argument \"webOffersData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        WebOfferData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"webOffersData\" is missing and does not have an android:defaultValue")
            }
            // All three values are non-null here, because every other branch throws.
            return OffersWebViewFragmentArgs(__url, __title, __webOffersData)
        }
    }
}
