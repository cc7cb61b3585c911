/*
 * Lists the push notification channels as singleton objects. The sealed class allows exhaustive
 * matching, and the type shares NotificationChannel with the email set.
 */
package com.zaltelor.mobile.account.api.repository

sealed class PushNotificationsChannel : NotificationChannel {
    object AccountChannel : PushNotificationsChannel()
    object NewsChannel : PushNotificationsChannel()
    object CoachChannel : PushNotificationsChannel()
    object TipsChannel : PushNotificationsChannel()
    object OffersChannel : PushNotificationsChannel()
    object InfoChannel : PushNotificationsChannel()
    object MarketingChannel : PushNotificationsChannel()
}
