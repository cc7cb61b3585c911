/*
 * Singleton state meaning no login; SplashActivity then navigates to login.
 */
package com.zaltelor.mobile.splash.presentation.state

object Unauthenticated : SplashState()
