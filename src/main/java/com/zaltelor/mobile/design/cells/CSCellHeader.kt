/*
 * Builds a header cell row. init inflates a layout containing a CSHeading3 with id header, then
 * reads the optional header attribute and applies the cell background, the header minimum height
 * and the text. setHeader is public, so code can change the text after construction.
 */
package com.zaltelor.mobile.design.cells

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.dimen as DesignDimens
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.styleable as DesignStyleables
import com.zaltelor.mobile.design.text.heading.CSHeading3

public class CSCellHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, DesignLayouts.cs_cell_header, this)

        context.obtainStyledAttributes(attrs, DesignStyleables.CSCellHeader).run {
            try {
                // getString returns null when the XML omits the header attribute.
                setViewAttrs(getString(DesignStyleables.CSCellHeader_header))
            } finally {
                recycle()
            }
        }
    }

    /**
     * Background and height are applied even without a header, and a null header leaves the text
     * from the inflated layout.
     */
    private fun setViewAttrs(header: String?) {
        setBackgroundResource(DesignColors.design_system_cell_base_color)
        minimumHeight = getDimen(DesignDimens.cell_with_header_height)
        header?.let { setHeader(it) }
    }

    public fun setHeader(text: String) {
        findViewById<CSHeading3>(DesignIds.header)!!.text = text
    }
}
