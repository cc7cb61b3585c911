/*
 * Builds a row by inflating cs_cell_title_switch into this LinearLayout and binding title,
 * description, icon and android:enabled from XML. The texts sit beside a CSSwitch. Clicks on the
 * whole row are routed to the switch, so the caller's listener is attached to the switch rather
 * than to the cell. Every setter finds its child by id on each call and asserts it with !!, so the
 * layout must contain component and switchToggle.
 */
package com.zaltelor.mobile.design.cells

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.zaltelor.mobile.core.binding.setSelectableItemForeground
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.styleable as DesignStyleables
import com.zaltelor.mobile.design.switch_.CSSwitch

class CSCellTitleSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, DesignLayouts.cs_cell_title_switch, this)
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, DesignStyleables.CSCellTitleSwitch)
        try {
            bindAttributes(
                title = typedArray.getString(DesignStyleables.CSCellTitleSwitch_title),
                description = typedArray.getString(DesignStyleables.CSCellTitleSwitch_description),
                icon = typedArray.getResourceId(DesignStyleables.CSCellTitleSwitch_icon, -1),
                enabled = typedArray.getBoolean(DesignStyleables.CSCellTitleSwitch_android_enabled, true)
            )
        } finally {
            typedArray.recycle()
        }
    }

    private fun bindAttributes(title: String?, description: String?, @DrawableRes icon: Int, enabled: Boolean) {
        setBackgroundResource(DesignColors.design_system_cell_base_color)
        // The selectable foreground is set once here, whether or not a listener is ever attached.
        setSelectableItemForeground()
        // Assigning isEnabled calls the setEnabled override below, so the component and the switch
        // also take the XML state.
        isEnabled = enabled
        title?.run { setTitle(this) }
        setDescription(description)
        setIcon(icon)
    }

    fun setDescription(description: String?) = findViewById<CSCellTitleDescription>(DesignIds.component)!!.setDescription(description)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<CSCellTitleDescription>(DesignIds.component)!!.isEnabled = enabled
        findViewById<CSSwitch>(DesignIds.switchToggle)!!.isEnabled = enabled
    }

    fun setIcon(@DrawableRes icon: Int?) = findViewById<CSCellTitleDescription>(DesignIds.component)!!.setIcon(icon)

    // A click on the cell toggles the switch; the given listener is attached to the switch itself.
    override fun setOnClickListener(listener: OnClickListener?) {
        val cellOnClickListener = OnClickListener {
            findViewById<CSSwitch>(DesignIds.switchToggle)!!.performClick()
        }
        // Each call replaces both listeners; passing null still leaves the row forwarding taps to
        // the switch, which then has no listener of its own.
        super.setOnClickListener(cellOnClickListener)
        findViewById<CSSwitch>(DesignIds.switchToggle)!!.setOnClickListener(listener)
    }

    fun setSwitchChecked(checked: Boolean) {
        // Sets the state directly, without going through performClick.
        findViewById<CSSwitch>(DesignIds.switchToggle)!!.isChecked = checked
    }

    fun setTitle(titleText: String) = findViewById<CSCellTitleDescription>(DesignIds.component)!!.setTitle(titleText)
}
