/*
 * Contract for loading the landing page's view data as one emission or an error.
 */
package com.zaltelor.mobile.resolve.landingpage.domain

import com.zaltelor.mobile.resolve.landingpage.presentation.view.model.ResolveLandingPageViewData
import io.reactivex.Single

interface LandingPageSource {
    fun observeLandingPage(): Single<ResolveLandingPageViewData>
}
