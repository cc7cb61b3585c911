/*
 * A compound row view that inflates its layout into itself at construction. bindContent then shows
 * a label, an optional title, and a logo that Glide loads from a URL. The title view is hidden
 * when the given title is blank, so callers that pass only a logo and a label get a row without a
 * title.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds

class PartnerInfoLogoLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // The inflated layout is attached directly to this ConstraintLayout, so bindContent finds
        // its children with findViewById on this view.
        inflate(context, LayoutResources.view_partner_info_logo_label_row, this)
    }

    /**
     * bindContent can be called again on the same view; each call overwrites both texts and starts
     * a new Glide load into the logo ImageView.
     */
    fun bindContent(logoUrl: String, labelText: String, titleText: String = "") {
        findViewById<CSBody1>(ResourceIds.label).text = labelText
        findViewById<CSHeading3>(ResourceIds.title).text = titleText
        Glide.with(context).load(logoUrl).into(findViewById<ImageView>(ResourceIds.logo))
        // Blank means empty or whitespace only. For example, the default "" or "  " makes the
        // title gone, while "Partner" shows it.
        findViewById<CSHeading3>(ResourceIds.title).setVisibleOrGone(titleText.isNotBlank())
    }
}
