/*
 * Marker type shared by the push and email channel families. Its implementations must sit in this
 * package and module.
 */
package com.zaltelor.mobile.account.api.repository

sealed interface NotificationChannel
