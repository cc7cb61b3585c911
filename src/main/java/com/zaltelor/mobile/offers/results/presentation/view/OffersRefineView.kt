/*
 * Shows a refine prompt as an elevated, clickable white row with padding, holding button text and
 * a description taken from RefineViewData. It sets no click listener of its own, so taps are
 * handled by whatever listener a caller attaches.
 */
package com.zaltelor.mobile.offers.results.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.zaltelor.mobile.core.binding.setSelectableItemForeground
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.viewdata.RefineViewData

class OffersRefineView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        ViewGroup.inflate(context, R.layout.view_offers_refine, this)
        val margins: Int = resources.getDimensionPixelSize(R.dimen.margin_16dp)
        setPadding(margins, margins, margins, margins)
        ViewCompat.setElevation(this, resources.getDimension(R.dimen.margin_3dp))
        // Made clickable even without a listener of its own.
        isClickable = true
        setSelectableItemForeground()
        setBackgroundResource(R.color.white)
    }

    private fun bindViewData(viewData: RefineViewData) {
        findViewById<TextView>(R.id.refineButtonTextView).text = viewData.buttonText
        findViewById<TextView>(R.id.descriptionTextView).text = viewData.description
    }

    var viewData: RefineViewData? = null
        set(value) {
            field = value
            // Null is stored but leaves the previously shown text in place.
            value?.let {
                bindViewData(it)
            }
        }
}
