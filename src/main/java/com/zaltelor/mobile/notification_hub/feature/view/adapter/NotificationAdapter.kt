/*
 * A delegate in an adapter-delegate list that shows each NotificationViewData as a
 * CSCellTitleDescription row. isSuitable accepts any NotificationViewData, createViewHolder
 * inflates the row layout, and bindViewHolder fills in the row. Binding picks the background from
 * the isNew flag, colors the title, and builds a description from the message and the created-at
 * label in two colors. It also sends clicks to onItemSelected with the bound model. If coloring
 * the description fails, the error goes to the crash reporter and the bind goes on.
 */
package com.zaltelor.mobile.notification_hub.feature.view.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.common.extensions.getColor
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellTitleDescription
import com.zaltelor.mobile.notification_hub.feature.view.data.NotificationViewData
import com.zaltelor.mobile.notifications.hub.R

internal class NotificationAdapter(
  private val devAnalytics: CrashReporter,
  private val onItemSelected: (NotificationViewData) -> Unit
) : AdapterDelegate<NotificationViewData, ItemViewHolder>() {

  override fun isSuitable(
    data: Any,
    position: Int
  ): Boolean = data is NotificationViewData

  override fun bindViewHolder(
    holder: ItemViewHolder,
    model: NotificationViewData,
    position: Int
  ) = with(holder.itemView) {
    // Smart-casts the receiver so setTitle and setDescription resolve; if the inflated root is any
    // other type, this throws ClassCastException.
    this as CSCellTitleDescription

    if (model.isNew) {
      setBackgroundColor(getColor(R.color.chill_tint_8))
    } else {
      setBackgroundColor(getColor(R.color.design_system_cell_base_color))
    }

    val spanTitle = SpannableString.valueOf(model.title)
    spanTitle.setSpan(
      ForegroundColorSpan(getColor(R.color.pickled_bluewood)),
      0,
      spanTitle.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setTitle(spanTitle)

    // Non-breaking spaces keep the created-at label on a single line
    val createdAtLabel = model.createdAtLabel.replace(" ", "\u00A0")
    val message = (model.message?.plus(" ") ?: "").plus(createdAtLabel)
    val spanDescription = SpannableString.valueOf(message)
    // Any exception from setSpan is caught and reported as non-fatal, and setDescription below
    // still runs with whatever spans were already applied.
    kotlin.runCatching {
      // The split point is the total length minus the label length, so the message and its
      // trailing space take the first color and the label takes the second; in the example that is
      // 0..3 and 3..6.
      spanDescription.setSpan(
        ForegroundColorSpan(
          getColor(R.color.pickled_bluewood
          )
        ),
        0,
        spanDescription.length - createdAtLabel.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      spanDescription.setSpan(
        ForegroundColorSpan(
          getColor(R.color.midnight_tint_48
          )
        ),
        spanDescription.length - createdAtLabel.length,
        spanDescription.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }.exceptionOrNull()?.also {
      devAnalytics.recordNonFatal(it)
    }

    setDescription(spanDescription)

    // Replaces the listener left on a recycled row, so a click always reports the model bound most
    // recently.
    setOnClickListener {
      onItemSelected(model)
    }
  }

  override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
    ItemViewHolder(parent.inflateView(R.layout.navigation_row))
}
