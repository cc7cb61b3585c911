/*
 * A radio option row with a radio button, a note and a progress spinner, inflated into this
 * layout. It reports a change of its checked state to a RadioButtonClickListener, passing the id
 * stored in the button's tag. setChecked lets an owner change the state without that report.
 */
package com.zaltelor.mobile.offers.results.filter.presentation.view.radio

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.core.binding.getString
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.R.string as StringResources

class FilterRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), OnCheckedChangeListener {

    /**
     * Set by the owning group. While it is null, changes are dropped.
     */
    private var clickListener: RadioButtonClickListener? = null

    /**
     * Unlike the checkbox row, this does not detach the listener before setting isChecked. On the
     * first bind no listener is attached yet, so nothing fires.
     */
    fun bind(id: String, label: String, checked: Boolean, count: Int, enabled: Boolean) {
        findViewById<RadioButton>(ResourceIds.filterRadioButtonItem).apply {
            text = label
            tag = id
            isChecked = checked
            isEnabled = enabled
        }
        if (!enabled && count == 0) {
            val density = resources.displayMetrics.density
            // For paddingLeft 10 and density 3.0, 10 * 3 + 0.5 = 30.5 gives 30.
            val padding = (findViewById<RadioButton>(ResourceIds.filterRadioButtonItem).paddingLeft * density + 0.5f).toInt()
            findViewById<TextView>(ResourceIds.filterRadioButtonAdditionalInfo).setPadding(padding, 0, 0, 0)
            findViewById<TextView>(ResourceIds.filterRadioButtonAdditionalInfo).text =
                getString(StringResources.filter_no_results_with_selection)
            findViewById<TextView>(ResourceIds.filterRadioButtonAdditionalInfo).setVisibleOrGone(true)
        } else {
            findViewById<TextView>(ResourceIds.filterRadioButtonAdditionalInfo).setVisibleOrGone(false)
        }
        findViewById<RadioButton>(ResourceIds.filterRadioButtonItem).setOnCheckedChangeListener(this)
        showProgress(false)
    }

    fun showProgress(show: Boolean) {
        findViewById<ProgressBar>(ResourceIds.filterRadioButtonProgressBar).setVisibleOrGone(show)
    }

    /**
     * Returns the inner button's tag, which is the id given to bind, so FilterRadioGroup can match
     * rows by id.
     */
    override fun getTag(): Any? {
        return findViewById<RadioButton>(ResourceIds.filterRadioButtonItem).tag
    }

    /**
     * This fires on both checking and unchecking while attached. A null button yields the string
     * "null".
     */
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        clickListener?.onRadioButtonClicked(button?.tag.toString())
    }

    /**
     * The listener is detached around the change because the group calls this while handling a
     * click; otherwise each change would report back into the group.
     */
    fun setChecked(checked: Boolean) {
        findViewById<RadioButton>(ResourceIds.filterRadioButtonItem).setOnCheckedChangeListener(null) //Will need to re-apply listener after
        findViewById<RadioButton>(ResourceIds.filterRadioButtonItem).isChecked = checked
        findViewById<RadioButton>(ResourceIds.filterRadioButtonItem).setOnCheckedChangeListener(this)
    }

    /**
     * The layout must be inflated before bind or any other findViewById call here.
     */
    init {
        inflate(context, LayoutResources.view_filter_radio_button, this)
    }

    fun setRadioButtonClickListener(radioButtonClickListener: RadioButtonClickListener) {
        this.clickListener = radioButtonClickListener
    }

}
