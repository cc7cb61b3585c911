/*
 * A filter row made of a checkbox, a note and a progress spinner, inflated into this layout when
 * it is built. Callers fill it with bind, which resets the checkbox state without firing callbacks
 * and hides the spinner. A user toggle then shows the spinner and forwards the event to the
 * listener given to setOnCheckChangedListener. The spinner stays visible until the next bind or
 * showProgress(false).
 */
package com.zaltelor.mobile.offers.results.filter.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.core.binding.getString
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.R.string as StringResources

class FilterCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnCheckedChangeListener {

    private var checkedChangeListener: OnCheckedChangeListener? = null

    init {
        inflate(context, LayoutResources.view_filter_checkbox, this)
    }

    fun bind(id: String, label: String, checked: Boolean, count: Int, enabled: Boolean) {
        findViewById<CheckBox>(ResourceIds.filterCheckboxItem).apply {
            text = label
            tag = id
            // The listener is detached first so that setting isChecked from data does not reach
            // onCheckedChanged, which would show the spinner and notify the outer listener.
            setOnCheckedChangeListener(null)
            isChecked = checked
            isEnabled = enabled
        }
        // Only a disabled option with zero results gets the note; every other case hides it.
        if (!enabled && count == 0) {
            val density = resources.displayMetrics.density
            // Left padding times density, rounded to the nearest pixel: for paddingLeft 16 and
            // density 2.0, 16 * 2 + 0.5 = 32.5 gives 32.
            val padding = (findViewById<CheckBox>(ResourceIds.filterCheckboxItem).paddingLeft * density + 0.5f).toInt()
            findViewById<TextView>(ResourceIds.filterCheckboxAdditionalInfo).setPadding(padding, 0, 0, 0)
            findViewById<TextView>(ResourceIds.filterCheckboxAdditionalInfo).text =
                getString(StringResources.filter_no_results_with_selection)
            findViewById<TextView>(ResourceIds.filterCheckboxAdditionalInfo).setVisibleOrGone(true)
        } else {
            findViewById<TextView>(ResourceIds.filterCheckboxAdditionalInfo).setVisibleOrGone(false)
        }

        showProgress(false)
        // The listener is attached again only after all state is set, so later changes come from
        // the user.
        findViewById<CheckBox>(ResourceIds.filterCheckboxItem).setOnCheckedChangeListener(this)
    }

    fun showProgress(show: Boolean) {
        findViewById<ProgressBar>(ResourceIds.filterCheckboxProgressBar).setVisibleOrGone(show)
    }

    /**
     * The spinner is shown before forwarding the event, and it is left visible for the caller to
     * clear.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        showProgress(true)
        checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
    }

    fun setOnCheckChangedListener(listener: OnCheckedChangeListener?) {
        this.checkedChangeListener = listener
    }

}
