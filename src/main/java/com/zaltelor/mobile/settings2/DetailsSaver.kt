/*
 * Saves a ValueProperties value and reports completion or failure through a Completable.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.ValueProperties
import io.reactivex.Completable

interface DetailsSaver {
    fun saveDetails(properties: ValueProperties): Completable
}
