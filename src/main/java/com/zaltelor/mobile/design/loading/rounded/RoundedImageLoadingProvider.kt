/*
 * Declares a single method that supplies the rounded-image loading view data.
 */
package com.zaltelor.mobile.design.loading.rounded

interface RoundedImageLoadingProvider {
    fun getViewData(): RoundedImageLoadingViewData
}
