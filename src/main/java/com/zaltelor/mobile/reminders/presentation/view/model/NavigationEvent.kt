/*
 * Sealed root for navigation events, so a when over it can be exhaustive.
 */
package com.zaltelor.mobile.reminders.presentation.view.model

sealed class NavigationEvent
