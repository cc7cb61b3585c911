/*
 * A single-choice group of FilterRadioButton rows kept in an inner container. Each added row
 * reports clicks to the group. The group checks the row with the clicked id and unchecks the rest,
 * then passes the id to radioButtonClickListener.
 */
package com.zaltelor.mobile.offers.results.filter.presentation.view.radio

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds

class FilterRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    RadioButtonClickListener {

    var radioButtonClickListener: ((String) -> Unit)? = null

    /**
     * Matches each row's overridden tag against the id. Children that are not FilterRadioButton
     * are skipped, and every row with a duplicate id ends up checked.
     */
    private fun setCheckedItem(id: String) {
        val items = findViewById<LinearLayout>(ResourceIds.container).childCount
        for (i in 0 until items) {
            val option = findViewById<LinearLayout>(ResourceIds.container).getChildAt(i)
            if (option is FilterRadioButton) {
                if (id == option.tag) {
                    option.setChecked(true)
                } else {
                    option.setChecked(false)
                }
            }
        }
    }

    fun addRadioButton(id: String, label: String, checked: Boolean, count: Int, enabled: Boolean) {
        FilterRadioButton(context).also {
            it.bind(id, label, checked, count, enabled)
            findViewById<LinearLayout>(ResourceIds.container).addView(it)
            // The group is attached after bind, so the row's initial state is never reported.
            it.setRadioButtonClickListener(this)
        }
    }

    /**
     * Clears only the options container and leaves the inflated group layout in place.
     */
    override fun removeAllViews() {
        findViewById<LinearLayout>(ResourceIds.container).removeAllViews()
    }

    override fun onRadioButtonClicked(id: String) {
        setCheckedItem(id)
        radioButtonClickListener?.invoke(id)
    }

    init {
        inflate(context, LayoutResources.view_filter_radio_group, this)
    }

}
