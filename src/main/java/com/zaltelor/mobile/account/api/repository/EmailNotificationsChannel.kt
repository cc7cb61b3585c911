/*
 * Lists the email notification channels as singleton objects under one sealed class, so a when
 * over them can be exhaustive.
 */
package com.zaltelor.mobile.account.api.repository

sealed class EmailNotificationsChannel : NotificationChannel {
    object EmailAccountChannel : EmailNotificationsChannel()
    object EmailNewsChannel : EmailNotificationsChannel()
    object EmailCoachChannel : EmailNotificationsChannel()
    object EmailTipsChannel : EmailNotificationsChannel()
    object EmailOffersChannel : EmailNotificationsChannel()
    object EmailInfoChannel : EmailNotificationsChannel()
    object EmailMarketingChannel : EmailNotificationsChannel()
}
