/*
 * Event carrying the image URL and text list that start the fragment's loading view.
 */
package com.zaltelor.mobile.open_banking.redirect.view

import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingViewData

internal data class ShowLoadingAnimation(val loadingViewData: RoundedImageLoadingViewData) : RedirectEvent()
