/*
 * Sealed base type extended by the navigation event classes beside it.
 */
package com.zaltelor.mobile.protect.presentation.view.model

sealed class NavigationEvent
