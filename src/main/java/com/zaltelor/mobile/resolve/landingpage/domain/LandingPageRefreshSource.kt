/*
 * Contract for a refresh that reports only completion or failure, with no data.
 */
package com.zaltelor.mobile.resolve.landingpage.domain

import io.reactivex.Completable

interface LandingPageRefreshSource {
    fun refreshLandingPage(): Completable
}
