/*
 * Display values for one notification row, along with its analytics payload; the row's list
 * identity comes only from id.
 */
package com.zaltelor.mobile.notification_hub.feature.view.data

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable
import com.zaltelor.mobile.notification_hub.analytics.NotificationItemAnalytics

internal data class NotificationViewData(
  val id: String,
  val title: String,
  val message: String?,
  val destinationUrl: String,
  val createdAtLabel: String,
  val isNew: Boolean,
  val analytics: NotificationItemAnalytics
) : Identifiable {
  /**
   * The id's hash widened to Long, so two different ids can collide on the same identifier.
   */
  override val identifier: Long = id.hashCode().toLong()
}
