/*
 * Builds a cell row that pairs an embedded CSCellTitleDescription (id component) with a CSBody1
 * detail text. Title, description and icon calls are forwarded to the embedded cell, and the
 * detail text is handled here. init reads the title, description, icon and detail attributes and
 * applies them. setEnabled passes the state to the detail view and to the embedded cell, whose own
 * setEnabled updates its children.
 */
package com.zaltelor.mobile.design.cells

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.core.binding.setSelectableItemForeground
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.styleable as DesignStyleables
import com.zaltelor.mobile.design.text.body.CSBody1

public class CSCellTitleDetail @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, DesignLayouts.cs_cell_title_detail, this)

        context.obtainStyledAttributes(attrs, DesignStyleables.CSCellTitleDetail).run {
            try {
                applyAttributes(
                    getString(DesignStyleables.CSCellTitleDetail_title),
                    getString(DesignStyleables.CSCellTitleDetail_description),
                    getResourceId(DesignStyleables.CSCellTitleDetail_icon, -1),
                    getString(DesignStyleables.CSCellTitleDetail_detail)
                )
            } finally {
                recycle()
            }
        }
    }

    /**
     * Description is applied even when null, which hides the embedded description view, and the -1
     * icon default likewise hides the embedded icon.
     */
    private fun applyAttributes(title: String?, description: String?, icon: Int, detail: String?)  {
        setBackgroundResource(DesignColors.design_system_cell_base_color)

        // Detail is set only when present, so a missing attribute leaves the detail view's layout
        // visibility as is, while a later setDetail(null) hides it.
        detail?.let { setDetail(it) }
        title?.let { setTitle(title) }
        setDescription(description)
        setIcon(icon)
    }

    /**
     * url is non-null here, although the embedded setter also accepts null.
     */
    public fun setIconUrlWithPlaceholder(url: String, placeholder: Drawable) {
        findViewById<CSCellTitleDescription>(DesignIds.component)!!.setIconUrlWithPlaceholder(url, placeholder)
    }

    public fun setDescription(description: String?) {
        findViewById<CSCellTitleDescription>(DesignIds.component)!!.setDescription(description)
    }

    public fun setDetail(detail: String?) {
        // Visibility is updated before the text, so a null detail hides the view and keeps its old
        // text.
        findViewById<CSBody1>(DesignIds.detail)!!.setVisibleOrGone(detail != null)

        detail?.let {
            findViewById<CSBody1>(DesignIds.detail)!!.text = it
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<CSCellTitleDescription>(DesignIds.component)!!
            .isEnabled = enabled
        findViewById<TextView>(DesignIds.detail)!!
            .isEnabled = enabled
    }

    public fun setIcon(icon: Int?) {
        findViewById<CSCellTitleDescription>(DesignIds.component)!!.setIcon(icon)
    }

    /**
     * Only this outer row gets the listener and the selectable foreground; the embedded cell's
     * setOnClickListener is not called.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        setSelectableItemForeground()
    }

    public fun setTitle(titleText: String) {
        findViewById<CSCellTitleDescription>(DesignIds.component)!!.setTitle(titleText)
    }
}
