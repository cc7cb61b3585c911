package com.zaltelor.mobile.session

import io.reactivex.Completable

/**
 * Contract for watching a session by id and ending the current one.
 */
interface SessionController {
  /**
   * Sets up the signed-in user's scope for this session; completes once it is ready.
   */
  fun observeSession(sessionId: String): Completable
  /**
   * isTokenInvalid defaults to false, so callers that omit it get the non-forced path.
   */
  fun finishUserSession(isTokenInvalid: Boolean = false)
}
