/*
 * Declares one no-argument Completable operation that marks the feature finished.
 */
package com.zaltelor.mobile.actioncard.domain

import io.reactivex.Completable

interface FinishFeatureUseCase {

    fun execute(): Completable
}
