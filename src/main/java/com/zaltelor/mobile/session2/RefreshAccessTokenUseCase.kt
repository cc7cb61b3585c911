/*
 * Contract for refreshing the access token and reporting only completion.
 */
package com.zaltelor.mobile.session2

import io.reactivex.Completable

interface RefreshAccessTokenUseCase {

    fun execute(): Completable
}
