/*
 * Sealed root for navigation events such as Idle and Navigate, so that when checks can be
 * exhaustive.
 */
package com.zaltelor.mobile.notification_hub.feature.view.data

sealed class NavigationEvent
