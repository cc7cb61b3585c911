/*
 * Builds loading view data with no image and a single title-and-description pair. The pair is read
 * from string resources through the resource provider each time getViewData is called.
 */
package com.zaltelor.mobile.open_banking.redirect.viewmodel

import com.zaltelor.mobile.R.string as StringResources
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingProvider
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingTextData
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingViewData

/**
 * The copy shown while the bank's redirect is sent on and the link completes.
 */
class RedirectLoadingViewDataProvider(private val resourceProvider: ResourceProvider) :
    RoundedImageLoadingProvider {

    /**
     * A null imageUrl gives a loading screen without an image, and the one-entry text list gives
     * exactly one message to show.
     */
    override fun getViewData() = RoundedImageLoadingViewData(
        imageUrl = null,
        textList = listOf(
            RoundedImageLoadingTextData(
                title = resourceProvider.getString(StringResources.redirect_loading_title),
                description = resourceProvider.getString(StringResources.redirect_loading_description)
            )
        )
    )
}
