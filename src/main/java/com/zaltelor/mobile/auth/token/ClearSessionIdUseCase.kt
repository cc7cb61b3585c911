/*
 * Action with no arguments or result; its implementation clears the stored access token.
 */
package com.zaltelor.mobile.auth.token

interface ClearSessionIdUseCase {

  fun execute()
}
