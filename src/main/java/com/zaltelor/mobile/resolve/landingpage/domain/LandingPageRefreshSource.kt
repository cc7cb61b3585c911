package com.zaltelor.mobile.resolve.landingpage.domain

import j.b.b

/**
 * Source of a refresh that completes or fails without emitting data.
 */
interface LandingPageRefreshSource {
    fun refreshLandingPage(): b
}
