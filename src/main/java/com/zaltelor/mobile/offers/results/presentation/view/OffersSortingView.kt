/*
 * Shows the current sort choice and, on tap, opens a single-choice dialog listing the
 * SortingViewData option labels. Assigning viewData stops the loading indicator. When sortedBy is
 * non-null, it also shows that option's label and stores its position in selectedIndex, which the
 * dialog pre-checks. Picking an option updates the label, reports the option id through
 * sortingSelected, and shows a progress bar in place of the arrow until viewData is assigned
 * again. Tapping relies on viewData already being set.
 */
package com.zaltelor.mobile.offers.results.presentation.view

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.zaltelor.mobile.core.binding.setSelectableItemForeground
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.binding.setVisibleOrInvisible
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.viewdata.SortingViewData

class OffersSortingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        ViewGroup.inflate(context, R.layout.view_offers_sort, this)
        ViewCompat.setElevation(this, resources.getDimension(R.dimen.margin_3dp))
        isClickable = true
        setSelectableItemForeground()
        setBackgroundResource(R.color.white)
        setOnClickListener {
            showSortDialog()
        }
    }

    private fun showSortDialog() {
        val options = viewData!!.options
        // Labels keep the order of options, so a dialog position is the same as an index into
        // options.
        val strings: List<String> = options.map { it.label }
        val adapter =
            ArrayAdapter(context, R.layout.view_dialog_radiobutton, strings)
        AlertDialog.Builder(context).apply {
            setTitle(R.string.sort_by)
            // which is the tapped position and is used directly as an index into options.
            setSingleChoiceItems(adapter, selectedIndex) { dialog, which ->
                setLabel(which)
                sortingSelected?.invoke(viewData!!.options[which].id)
                setSortLoading(true)
                dialog.cancel()
            }
            create().show()
        }
    }

    private fun setCheckedItem(id: String?) {
        // When no option matches, selectedIndex keeps its earlier value; with duplicate ids, the
        // last match wins.
        viewData!!.options.forEachIndexed { index, option ->
            if (option.id == id) selectedIndex = index
        }
    }

    private fun setInitialValue(id: String?) {
        id?.let {
            // An id that matches no option sets the text to null, clearing the label.
            findViewById<TextView>(R.id.sortValue).text =
                viewData!!.options.firstOrNull { it.id == id }?.label
            setCheckedItem(id)
        }
    }

    private fun setLabel(index: Int) {
        findViewById<TextView>(R.id.sortValue).text = viewData!!.options[index].label
    }

    private fun setSortLoading(loading: Boolean) {
        findViewById<ProgressBar>(R.id.sortLoading).setVisibleOrGone(loading)
        findViewById<ImageView>(R.id.sortArrow).setVisibleOrInvisible(!loading)
    }

    var viewData: SortingViewData? = null
        set(value) {
            field = value
            setSortLoading(false)
            setInitialValue(value?.sortedBy)
        }

    /**
     * Starts at 0, so the first option is pre-checked until a sortedBy value matches.
     */
    private var selectedIndex = 0

    /**
     * Receives the id of the chosen option.
     */
    var sortingSelected: ((String) -> Unit)? = null
}
