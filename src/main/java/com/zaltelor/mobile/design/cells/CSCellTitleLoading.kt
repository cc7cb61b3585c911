/*
 * Builds a cell by inflating cs_cell_title_loading into this ConstraintLayout and filling it from
 * XML attributes. Title, description and icon go to the nested CSCellTitleDescription with id
 * component, and the loading flag drives the ProgressBar with id loadingIndicator. The public
 * setters are the same path used at construction, so XML and code configure the cell the same way.
 * Each setter looks up its child by id on every call and asserts it with !!, so the layout must
 * contain component, detail and loadingIndicator.
 */
package com.zaltelor.mobile.design.cells

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.core.binding.setSelectableItemForeground
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.styleable as DesignStyleables
import com.zaltelor.mobile.design.text.body.CSBody1

class CSCellTitleLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflation comes first because bindAttributes finds children by id; reading attributes
        // before this would make the !! lookups throw.
        inflate(context, DesignLayouts.cs_cell_title_loading, this)
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, DesignStyleables.CSCellTitleLoading)
        try {
            bindAttributes(
                title = typedArray.getString(DesignStyleables.CSCellTitleLoading_title),
                description = typedArray.getString(DesignStyleables.CSCellTitleLoading_description),
                icon = typedArray.getResourceId(DesignStyleables.CSCellTitleLoading_icon, -1),
                loading = typedArray.getBoolean(DesignStyleables.CSCellTitleLoading_loading, false)
            )
        } finally {
            // Recycled in finally so the TypedArray is returned even when binding throws.
            typedArray.recycle()
        }
    }

    private fun bindAttributes(title: String?, description: String?, @DrawableRes icon: Int, loading: Boolean) {
        setBackgroundResource(DesignColors.design_system_cell_base_color)
        // The title is applied only when the attribute is present, since setTitle takes a non-null
        // String; description is forwarded even when it is null.
        title?.run { setTitle(this) }
        setDescription(description)
        setIcon(icon)
        setLoadingIndicator(loading)
    }

    fun loadImage(url: String, placeholder: Drawable) {
        findViewById<CSCellTitleDescription>(DesignIds.component)!!.setIconUrlWithPlaceholder(url, placeholder)
    }

    fun setDescription(description: String?) = findViewById<CSCellTitleDescription>(DesignIds.component)!!.setDescription(description)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<CSCellTitleDescription>(DesignIds.component)!!.isEnabled = enabled
        // The detail text is disabled together with the component, so both children follow the
        // cell's state.
        findViewById<CSBody1>(DesignIds.detail)!!.isEnabled = enabled
    }

    fun setIcon(@DrawableRes icon: Int?) = findViewById<CSCellTitleDescription>(DesignIds.component)!!.setIcon(icon)

    fun setLoadingIndicator(loading: Boolean) = findViewById<ProgressBar>(DesignIds.loadingIndicator)!!.setVisibleOrGone(loading)

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // Runs after every listener change, including a null listener, so the selectable
        // foreground is applied whenever a listener is set.
        setSelectableItemForeground()
    }

    fun setTitle(titleText: String) = findViewById<CSCellTitleDescription>(DesignIds.component)!!.setTitle(titleText)
}
