/*
 * Displays one row of an icon and a label, inflated in init from the icon-label row layout.
 * bindIconAndLabel sets the label text at once and starts an asynchronous Glide load of the icon
 * url into the icon view. Calling it again replaces both the text and the pending image request.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds

class PartnerInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutResources.view_partner_info_icon_label_row, this)
    }

    fun bindIconAndLabel(iconUrl: String, labelText: String) {
        findViewById<CSBody1>(ResourceIds.label).text = labelText
        Glide.with(context).load(iconUrl).into(findViewById<ImageView>(ResourceIds.icon))
    }
}
