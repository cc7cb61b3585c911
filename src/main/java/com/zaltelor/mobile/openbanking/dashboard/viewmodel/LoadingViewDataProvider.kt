/*
 * Provides the content for the rounded loading screen: a fixed image address plus one title and
 * description pair read from string resources. It implements the loading-provider type that
 * DashboardViewModel takes to show its loading animation.
 */
package com.zaltelor.mobile.openbanking.dashboard.viewmodel

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingProvider
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingTextData
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingViewData
import com.zaltelor.mobile.R.string as WaysToImproveStrings

class LoadingViewDataProvider(private val resourceProvider: ResourceProvider) :
    RoundedImageLoadingProvider {

    /**
     * A new object is built on every call, with the strings resolved through the resource provider
     * each time.
     */
    override fun getViewData(): RoundedImageLoadingViewData {
        return RoundedImageLoadingViewData(
            imageUrl = LOADING_IMAGE_URL,
            textList = listOf(
                RoundedImageLoadingTextData(
                    title = resourceProvider.getString(WaysToImproveStrings.loading_view_title),
                    description = resourceProvider.getString(WaysToImproveStrings.loading_view_text)
                )
            )
        )
    }

    private companion object {
        /**
         * The suppression covers only the image address, which is longer than the line limit.
         */
        @Suppress("MaxLineLength")
        const val LOADING_IMAGE_URL = "https://media.example/global/images/product-picker/mobile/loading-image.jpg"
    }
}
