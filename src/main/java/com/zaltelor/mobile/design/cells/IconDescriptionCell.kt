/*
 * Displays a title, a description and a Glide-loaded icon in a ConstraintLayout inflated from
 * cell_with_icon_and_description_view. Each assignment to headerText, descriptionText or imageUrl
 * is mirrored into rowTitle, rowDescription or rowIcon. setEnabled passes the state to all three
 * children.
 */
package com.zaltelor.mobile.design.cells

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts

class IconDescriptionCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        inflate(context, DesignLayouts.cell_with_icon_and_description_view, this)
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setLayoutParams(lp)
    }

    var headerText: String = ""
        set(value) {
            field = value
            findViewById<TextView>(DesignIds.rowTitle)!!.text = value
        }

    /**
     * Unlike the other properties this one is nullable, and assigning null gives the TextView
     * empty text. The initial empty value never reaches the view because the setter does not run
     * for it.
     */
    var descriptionText: String? = ""
        set(value) {
            field = value
            findViewById<TextView>(DesignIds.rowDescription)!!.text = value
        }

    var imageUrl: String = ""
        set(value) {
            field = value
            // Every assignment starts a new Glide load into rowIcon, even one with an empty
            // string.
            Glide.with(context).load(value).into(findViewById<ImageView>(DesignIds.rowIcon)!!)
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<TextView>(DesignIds.rowTitle)!!.isEnabled = enabled
        findViewById<TextView>(DesignIds.rowDescription)!!.isEnabled = enabled
        findViewById<ImageView>(DesignIds.rowIcon)!!.isEnabled = enabled
    }

    fun setImageResource(resId: Int) {
        findViewById<ImageView>(DesignIds.rowIcon)!!.setImageResource(resId)
    }
}
