/*
 * Shows an optional icon next to a value text in a ConstraintLayout inflated from cs_cell_value,
 * with a minimum height taken from cell_with_title_height. It reads no XML attributes, so callers
 * fill it through setIcon and setValue.
 */
package com.zaltelor.mobile.design.cells

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.R.dimen as DesignDimens
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.design.text.body.CSBody1

class CSCellValue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, DesignLayouts.cs_cell_value, this)
        minHeight = context.getDimen(DesignDimens.cell_with_title_height)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<ImageView>(DesignIds.icon)!!.isEnabled = enabled
        findViewById<CSBody1>(DesignIds.value)!!.isEnabled = enabled
    }

    fun setIcon(@DrawableRes icon: Int?) {
        // A null icon leaves the previous image in place and only hides the view; a later non-null
        // call sets the new image and shows the view again.
        icon?.run {
            findViewById<ImageView>(DesignIds.icon)!!.setImageResource(this)
        }
        findViewById<ImageView>(DesignIds.icon)!!.setVisibleOrGone(icon != null)
    }

    fun setValue(text: String) {
        findViewById<CSBody1>(DesignIds.value)!!.text = text
    }
}
