/*
 * A card that shows a cross-sell offer: a title, a description, a call-to-action text, an icon
 * loaded by URL, and a dismiss control. Assigning viewData binds every child view at once. Clicks
 * go to the two listener properties. Those properties are read only when a click happens, so they
 * can be set before or after viewData. The layout is inflated in init, which the findViewById
 * calls in bindData depend on.
 */
package com.zaltelor.mobile.design.offers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.drawable as DrawableIds
import com.zaltelor.mobile.design.offers.viewdata.CrossSellViewData

class CrossSellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Only a non-null value triggers a bind. Setting null clears the stored value, but the child
     * views keep showing the last bound data.
     */
    var viewData: CrossSellViewData? = null
        set(value) {
            field = value
            value?.let { bindData(it) }
        }

    /**
     * Fired by a tap on the call-to-action text or on the card itself.
     */
    var clickListener: (() -> Unit)? = null
    /**
     * Fired only while the bound data is dismissible. Otherwise the dismiss view's listener is
     * removed.
     */
    var dismissClickListener: (() -> Unit)? = null

    init {
        inflate(context, DesignLayouts.view_cross_sell, this)
        background = ContextCompat.getDrawable(context, DrawableIds.cross_sell_background)
    }

    private fun bindData(data: CrossSellViewData) {
        // A null title hides the view, and the text is still assigned, so it ends up empty.
        findViewById<TextView>(DesignIds.crossSellTitle)!!.setVisibleOrGone(data.title != null)
        findViewById<TextView>(DesignIds.crossSellTitle)!!.text = data.title

        findViewById<TextView>(DesignIds.crossSellDescription)!!.text = data.description

        findViewById<TextView>(DesignIds.crossSellCta)!!.setVisibleOrGone(data.ctaTitle != null)
        findViewById<TextView>(DesignIds.crossSellCta)!!.text = data.ctaTitle

        // A null, empty or whitespace-only URL hides the icon. Glide loads whenever the URL is
        // non-null.
        findViewById<ImageView>(DesignIds.crossSellIcon)!!.setVisibleOrGone(!data.iconUrl.isNullOrBlank())
        data.iconUrl?.let {
            Glide.with(context).load(it).into(findViewById<ImageView>(DesignIds.crossSellIcon)!!)
        }
        // The dismiss area and its icon are shown or hidden together. Only the area gets the click
        // handler.
        findViewById<View>(DesignIds.crossSellDismiss)!!.setVisibleOrGone(data.isDismissible)
        findViewById<ImageButton>(DesignIds.crossSellDismissIcon)!!.setVisibleOrGone(data.isDismissible)

        // Rebinding with isDismissible false removes the handler set by an earlier bind, so a
        // hidden dismiss view never stays clickable.
        if (data.isDismissible) {
            findViewById<View>(DesignIds.crossSellDismiss)!!.setOnClickListener { dismissClickListener?.invoke() }
        } else {
            findViewById<View>(DesignIds.crossSellDismiss)!!.setOnClickListener(null)
        }

        // A single listener is shared, so tapping the call-to-action text and tapping anywhere
        // else on the card behave the same.
        val defaultClick = View.OnClickListener { clickListener?.invoke() }
        findViewById<TextView>(DesignIds.crossSellCta)!!.setOnClickListener(defaultClick)
        setOnClickListener(defaultClick)
    }
}
