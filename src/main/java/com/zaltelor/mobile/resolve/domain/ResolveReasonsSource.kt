/*
 * Contract for saving a list of chosen reason ids, completing asynchronously.
 */
package com.zaltelor.mobile.resolve.domain

import io.reactivex.Completable

interface ResolveReasonsSource {

    fun resolveReasons(reasonIds: List<String>): Completable
}
