/*
 * Contract for saving one edited value property as a Completable.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.ValueProperties
import io.reactivex.Completable

interface SavePersonalDetailsUseCase {
    fun execute(properties: ValueProperties): Completable
}
