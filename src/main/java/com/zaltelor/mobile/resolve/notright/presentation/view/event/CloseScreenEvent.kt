/*
 * Singleton event that tells the fragment to finish its hosting activity.
 */
package com.zaltelor.mobile.resolve.notright.presentation.view.event

internal object CloseScreenEvent : ResolveSomethingNotRightEvent()
