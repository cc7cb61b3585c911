/*
 * View state wrapping a ContextNotificationModel for the home view to display.
 */
package com.zaltelor.mobile.home.presentation.view.state

import com.zaltelor.mobile.contextnotifications.ContextNotificationModel

data class ContextNotification(val notificationModel: ContextNotificationModel) : ViewState()
