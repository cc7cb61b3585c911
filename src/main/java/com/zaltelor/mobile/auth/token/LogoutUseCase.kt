/*
 * Logout action, returned as a Completable that ends when teardown finishes.
 */
package com.zaltelor.mobile.auth.token

import io.reactivex.Completable

interface LogoutUseCase {

  fun execute(): Completable
}
