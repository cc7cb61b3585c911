/*
 * Shows a single toggle filter as an elevated white row with a switch. Assigning viewData rebinds
 * the row. Null hides the row, and only a ToggleFilterViewData fills in the title and switch
 * state. Flipping the switch swaps it for a progress bar and passes the filter id and new state to
 * the listener given through setOnFilterAppliedListener. The loading state ends only when viewData
 * is assigned again.
 */
package com.zaltelor.mobile.offers.results.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.binding.setVisibleOrInvisible
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.filters.viewdata.AbstractFilterViewData
import com.zaltelor.mobile.filters.viewdata.ToggleFilterViewData

class OffersPromotedFilterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Holds at most one listener; each setOnFilterAppliedListener call replaces it.
     */
    private var filterListener: FilterAppliedListener? = null

    init {
        ViewGroup.inflate(context, R.layout.view_offers_promoted_filter, this)
        ViewCompat.setElevation(this, resources.getDimension(R.dimen.margin_3dp))
        setBackgroundResource(R.color.white)
    }

    private fun bindViewData(viewData: AbstractFilterViewData?) {
        // Every bind ends any loading state started by a previous toggle.
        setToggleFilterLoading(false)
        setVisibleOrGone(viewData != null)
        if (viewData is ToggleFilterViewData) {
            findViewById<TextView>(R.id.descriptionTextView).text = viewData.title
            // The listener is detached before isChecked is set, so applying bound state does not
            // report a filter change or start loading.
            findViewById<Switch>(R.id.promotedFilterSwitch).setOnCheckedChangeListener(null)
            findViewById<Switch>(R.id.promotedFilterSwitch).isChecked = viewData.value
            findViewById<Switch>(R.id.promotedFilterSwitch).setOnCheckedChangeListener { _, isChecked ->
                setToggleFilterLoading(true)
                filterListener?.onFilterApplied(viewData.id, isChecked)
            }
        }
    }

    private fun setToggleFilterLoading(loading: Boolean) {
        // While loading, the progress bar is shown and the switch is hidden.
        findViewById<ProgressBar>(R.id.filterLoading).setVisibleOrGone(loading)
        findViewById<Switch>(R.id.promotedFilterSwitch)
            .setVisibleOrInvisible(!loading)
    }

    var viewData: AbstractFilterViewData? = null
        set(value) {
            field = value
            bindViewData(value)
        }

    fun setOnFilterAppliedListener(listener: FilterAppliedListener) {
        filterListener = listener
    }

    interface FilterAppliedListener {
        /**
         * From this view, value is always the switch's Boolean isChecked.
         */
        fun onFilterApplied(name: String, value: Any)
    }
}
