/*
 * Builds a larger header cell row. init inflates a layout with a CSHeading2 with id header, reads
 * the optional header attribute, and applies the background, the large-header minimum height and
 * the text. It follows the same steps as CSCellHeader and differs in the heading view and the
 * height dimension.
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
import com.zaltelor.mobile.design.text.heading.CSHeading2

public class CSCellLargeHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, DesignLayouts.cs_cell_large_header, this)

        // Recycling in finally releases the typed array even if applying the attribute throws.
        context.obtainStyledAttributes(attrs, DesignStyleables.CSCellLargeHeader).run {
            try {
                setViewAttrs(getString(DesignStyleables.CSCellLargeHeader_header))
            } finally {
                recycle()
            }
        }
    }

    private fun setViewAttrs(header: String?) {
        setBackgroundResource(DesignColors.design_system_cell_base_color)

        minimumHeight = getDimen(DesignDimens.cell_with_large_header_height)
        // A null header leaves the text from the inflated layout.
        header?.let { setHeader(it) }
    }

    public fun setHeader(text: String) {
        findViewById<CSHeading2>(DesignIds.header)!!.text = text
    }
}
