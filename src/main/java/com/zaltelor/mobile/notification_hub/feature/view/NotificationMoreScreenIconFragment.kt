/*
 * An icon fragment that keeps all base behavior but uses the outline button style and the "/more"
 * route.
 */
package com.zaltelor.mobile.notification_hub.feature.view

internal class NotificationMoreScreenIconFragment : NotificationIconFragment() {

    override val buttonStyle = NotificationHubButton.ButtonStyle.OUTLINE

    override val route = "/more"

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
