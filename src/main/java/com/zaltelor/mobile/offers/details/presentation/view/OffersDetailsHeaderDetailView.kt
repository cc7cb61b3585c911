/*
 * Shows a title and subtitle pair for one header detail, with text colours chosen by the emphasis
 * given at construction. POSITIVE tints both lines with sea_shade_64. Any other value, including
 * null and the NONE default, uses pickled_bluewood for the title and midnight_tint_64 for the
 * subtitle. Each assignment to titleValue or subtitleValue writes the text and reapplies the
 * colour.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.core.binding.setTextColorResource
import com.zaltelor.mobile.offers.details.presentation.data.Emphasis
import com.zaltelor.mobile.R.color as Color2
import com.zaltelor.mobile.R.dimen as Dimen
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds

class OffersDetailsHeaderDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val emphasis: Emphasis? = Emphasis.NONE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutResources.view_offers_details_header_detail, this)

        // A null attrs means the view is built from code, as in the header grid; views inflated
        // from XML keep the params and padding their layout declares.
        if (attrs == null) {
            this.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // Equal horizontal padding on both sides and an 8dp bottom gap, with no top padding.
            setPadding(
                resources.getDimensionPixelSize(Dimen.offers_details_header_detail_horizontal_padding),
                0,
                resources.getDimensionPixelSize(Dimen.offers_details_header_detail_horizontal_padding),
                resources.getDimensionPixelSize(Dimen.view_margin_8dp)
            )
        }
    }

    var titleValue: String? = null
        set(value) {
            field = value
            setupTitle(value)
        }

    var subtitleValue: String? = null
        set(value) {
            field = value
            setupSubtitle(value)
        }

    private fun setupSubtitle(text: String?) {
        findViewById<TextView>(ResourceIds.subtitle).run {
            this.text = text
            applySubtitleColor(this)
        }
    }

    private fun setupTitle(text: String?) {
        findViewById<TextView>(ResourceIds.title).run {
            this.text = text
            applyTitleColor(this)
        }
    }

    private fun applySubtitleColor(view: TextView) {
        when(emphasis) {
            Emphasis.POSITIVE -> { view.setTextColorResource(Color2.sea_shade_64) }
            else -> { view.setTextColorResource(Color2.midnight_tint_64) }
        }
    }

    private fun applyTitleColor(view: TextView) {
        when(emphasis) {
            Emphasis.POSITIVE -> { view.setTextColorResource(Color2.sea_shade_64) }
            else -> { view.setTextColorResource(Color2.pickled_bluewood) }
        }
    }
}
