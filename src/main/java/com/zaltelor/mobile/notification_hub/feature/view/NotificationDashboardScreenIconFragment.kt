/*
 * Configures the icon fragment with the bright button style and the "/" route.
 */
package com.zaltelor.mobile.notification_hub.feature.view

class NotificationDashboardScreenIconFragment : NotificationIconFragment() {

    override val buttonStyle: NotificationHubButton.ButtonStyle = NotificationHubButton.ButtonStyle.BRIGHT

    override val route: String = "/"
}
