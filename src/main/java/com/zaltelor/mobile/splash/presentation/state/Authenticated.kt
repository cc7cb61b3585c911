/*
 * Singleton state meaning a login exists; SplashActivity then navigates home.
 */
package com.zaltelor.mobile.splash.presentation.state

object Authenticated : SplashState()
