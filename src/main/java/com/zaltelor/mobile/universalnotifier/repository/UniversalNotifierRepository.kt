/*
 * Source of the raw banner response as a single-emission Rx stream.
 */
package com.zaltelor.mobile.universalnotifier.repository

import com.zaltelor.mobile.universalnotifier.dto.UniversalNotifierDto

import io.reactivex.Single

interface UniversalNotifierRepository {
  fun fetchBanner(): Single<UniversalNotifierDto>
}
