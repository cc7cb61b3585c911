/*
 * Updates details from a ValueProperties value and signals the outcome with a Completable.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.ValueProperties
import io.reactivex.Completable

interface DetailsUpdater {
    fun updateDetails(properties: ValueProperties): Completable
}
