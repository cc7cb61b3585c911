/*
 * Builds a single-choice cell row. init inflates a layout with a CSBody1 value text and a
 * RadioButton, then centres them horizontally at the title minimum height. The cell reads no XML
 * attributes, so callers set the text and checked state through setTextAndChecked or setChecked.
 * Clicks anywhere on the row go through the radio button, so one listener fires whether the user
 * taps the button or the rest of the row. setEnabled keeps both children in step with the row.
 */
package com.zaltelor.mobile.design.cells

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RadioButton
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.R.dimen as DesignDimens
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.design.text.body.CSBody1

public class CSCellRadioTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, DesignLayouts.cs_cell_radio_title, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        minimumHeight = context.getDimen(DesignDimens.cell_with_title_height)
    }

    public fun setTextAndChecked(text: String, isChecked: Boolean) {
        findViewById<CSBody1>(DesignIds.value)!!.text = text
        findViewById<RadioButton>(DesignIds.radioButton)!!.isChecked = isChecked
    }

    public fun setChecked(isChecked: Boolean) {
        findViewById<RadioButton>(DesignIds.radioButton)!!.isChecked = isChecked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        findViewById<CSBody1>(DesignIds.value)!!
            .isEnabled = enabled
        findViewById<RadioButton>(DesignIds.radioButton)!!
            .isEnabled = enabled
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks on the whole cell are forwarded to the radio button, which holds the listener
        super.setOnClickListener {
            // On a click the RadioButton checks itself before its listener runs, so tapping the
            // row also selects it.
            findViewById<RadioButton>(DesignIds.radioButton)!!.performClick()
        }
        // Passing null removes the button's listener, but the row still forwards clicks, and those
        // clicks still check the button.
        findViewById<RadioButton>(DesignIds.radioButton)!!.setOnClickListener(l)
    }
}
