/*
 * Sealed root of the splash outcomes the view-model emits to SplashActivity.
 */
package com.zaltelor.mobile.splash.presentation.state

sealed class SplashState
