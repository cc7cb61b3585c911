/*
 * Entry point for loading the banner as mapped domain data.
 */
package com.zaltelor.mobile.universalnotifier.usecase

import com.zaltelor.mobile.universalnotifier.model.UniversalNotifierData

import io.reactivex.Single

interface GetBannerUseCase {
  fun execute(): Single<UniversalNotifierData>
}
