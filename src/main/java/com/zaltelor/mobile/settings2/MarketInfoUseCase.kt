/*
 * Declares a single call that yields the privacy section flags as a Single.
 */
package com.zaltelor.mobile.settings2

import io.reactivex.Single

interface MarketInfoUseCase {
    fun execute(): Single<PrivacySectionConfig>
}
