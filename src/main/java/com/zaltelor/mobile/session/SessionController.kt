package com.zaltelor.mobile.session

import io.reactivex.Completable

/**
 * Contract for watching a session by id and ending the current one.
 */
interface SessionController {
  /**
   * The return type is kept as the bare name b; nothing here says what it emits.
   */
  fun observeSession(sessionId: String): Completable
  /**
   * forceFinish defaults to false, so callers that omit it get the non-forced path.
   */
  fun finishUserSession(forceFinish: Boolean = false)
}
