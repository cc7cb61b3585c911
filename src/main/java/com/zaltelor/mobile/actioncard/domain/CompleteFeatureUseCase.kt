/*
 * Declares one no-argument Completable operation, executed to initialise the feature.
 */
package com.zaltelor.mobile.actioncard.domain

import io.reactivex.Completable

interface CompleteFeatureUseCase {

    fun execute(): Completable
}
