/*
 * Stateless ErrorState object; a single shared instance, with no payload.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

object Success : ErrorState()
