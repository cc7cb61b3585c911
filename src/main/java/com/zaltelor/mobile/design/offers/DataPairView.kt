/*
 * Inflates a detail row into this constraint layout once, at construction. It then shows either a
 * label next to the formatted value or the value on its own, depending on whether a label was
 * passed.
 */
package com.zaltelor.mobile.design.offers

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.R.layout as DesignLayouts
import kotlinx.android.synthetic.main.view_offer_product_detail_data_pair.view.*

class DataPairView(
  context: Context,
  data: String,
  label: String?
) : ConstraintLayout(context) {

  init {
    // Must run before bindData, because the synthetic view references only resolve after the row
    // layout has been inflated into this view.
    inflate(context, DesignLayouts.view_offer_product_detail_data_pair, this)
    bindData(data, label)
  }

  private fun bindData(formattedValue: String, label: String?) {
    // Only a null label switches to the single-value view. Both branches set the visibility of all
    // three views, so each view's state is fully decided here.
    if (label != null) {
      dataLabel.visibility = View.VISIBLE
      formattedData.visibility = View.VISIBLE
      singularData.visibility = View.GONE

      dataLabel.text = label
      formattedData.text = formattedValue
    } else {
      dataLabel.visibility = View.GONE
      formattedData.visibility = View.GONE
      singularData.visibility = View.VISIBLE
      singularData.text = formattedValue
    }
  }
}
