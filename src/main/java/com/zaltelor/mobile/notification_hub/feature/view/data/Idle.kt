package com.zaltelor.mobile.notification_hub.feature.view.data

/** No navigation action pending. */
internal object Idle : NavigationEvent()
