package com.zaltelor.mobile.core.utils.navigation

import android.app.Activity
import android.os.Bundle
import com.zaltelor.mobile.core.domain.model.WebContent
import com.zaltelor.mobile.core.offers.WebOfferData

interface Navigator {
    /**
     * Navigation that starts screens needs an attached activity; null detaches it, as a host does
     * when it pauses.
     */
    fun attachActivity(activity: Activity?)

    val activity: Activity?

    fun openDeeplink(deeplink: String, referrer: String? = null, extras: Bundle? = null): Boolean

    fun navigateTo(requestCode: Int, bundle: Bundle? = null)

    fun openWebOffer(url: String, title: String, offerData: WebOfferData)

    fun openWebContent(content: WebContent)
}
