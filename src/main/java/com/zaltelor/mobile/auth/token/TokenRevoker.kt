/*
 * Takes a token string and returns a Completable for handling it.
 */
package com.zaltelor.mobile.auth.token

import io.reactivex.Completable

interface TokenRevoker {

  fun revoke(token: String): Completable
}
