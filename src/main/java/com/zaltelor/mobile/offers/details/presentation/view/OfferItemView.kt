/*
 * Shows one offer item as a full-width card whose title, subtitle and description setters write
 * straight into child TextViews of the item layout. The layout is inflated in init, so the setters
 * can find their views at any time after construction. Each setter keeps an empty string in its
 * backing field when given null.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.R.color as Color2
import com.zaltelor.mobile.R.dimen as Dimen
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds

internal class OfferItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var title: String? = ""
        set(value) {
            field = value ?: ""
            findViewById<TextView>(ResourceIds.viewTitle).text = value
        }

    var subtitle: String? = ""
        set(value) {
            field = value ?: ""
            findViewById<TextView>(ResourceIds.viewSubtitle).text = value
        }

    var description: String? = ""
        set(value) {
            field = value ?: ""
            findViewById<TextView>(ResourceIds.viewDescription).text = value
        }

    init {
        inflate(context, LayoutResources.item_offer_component, this)
        setBackgroundResource(Color2.pickled_bluewood)
        // Full width with content height; the divider-sized bottom margin leaves a gap between
        // consecutive items.
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, 0, resources.getDimensionPixelSize(Dimen.offers_details_component_divider_size))
        }
    }
}
