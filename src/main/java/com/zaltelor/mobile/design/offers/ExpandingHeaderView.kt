/*
 * Toggles a bound section between VISIBLE and GONE on each tap of the header. It keeps an expanded
 * flag and calls the listener after each change made by a tap. bind or setExpandableView must run
 * first; until then a tap does nothing and setExpanded changes only the flag. setTooltip can later
 * replace the toggle with a link click.
 */
package com.zaltelor.mobile.design.offers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.R
import com.zaltelor.mobile.design.offers.viewdata.LinkData

/**
 * A tappable header that shows or hides the section bound to it, telling its listener when it
 * opens or closes. Its children (the heading) come from the layout.
 */
class ExpandingHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface ExpansionListener {
        fun onExpanded(view: ExpandingHeaderView)
        fun onCollapsed(view: ExpandingHeaderView)
    }

    /**
     * Null until bind or setExpandableView runs; while null, setExpanded changes only the flag.
     */
    private var section: View? = null
    private var listener: ExpansionListener? = null
    /**
     * Starts false without hiding the section, so the section keeps the visibility the layout gave
     * it until setExpanded runs.
     */
    private var expanded = false

    /**
     * Replaces any earlier click listener, including one set by setTooltip.
     */
    fun bind(section: View, listener: ExpansionListener) {
        this.section = section
        this.listener = listener
        setOnClickListener {
            if (expanded) collapse() else expand()
        }
    }

    fun isExpanded(): Boolean = expanded

    /**
     * Changes the flag and the visibility without calling the listener, so a saved state can be
     * restored without firing callbacks.
     */
    fun setExpanded(isExpanded: Boolean) {
        expanded = isExpanded
        section?.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    /**
     * The state changes before the listener runs, so isExpanded is already true inside onExpanded.
     */
    fun expand() {
        setExpanded(true)
        listener?.onExpanded(this)
    }

    fun collapse() {
        setExpanded(false)
        listener?.onCollapsed(this)
    }

    /** Binds the section with an optional listener (the offer details rows pass none). */
    fun setExpandableView(section: View, listener: ExpansionListener?) {
        this.section = section
        this.listener = listener
        setOnClickListener {
            if (expanded) collapse() else expand()
        }
    }

    /**
     * Swaps only the listener; the click toggle set earlier stays.
     */
    fun setListener(listener: ExpansionListener) {
        this.listener = listener
    }

    /**
     * Behaves exactly like expand() for either value of animate.
     */
    fun expand(animate: Boolean) {
        expand()
    }

    /** Sets the heading the layout gives this header (its expandingHeaderTitle child). */
    fun setHeaderText(text: String) {
        // If the layout has no such child, the call does nothing.
        findViewById<TextView>(R.id.expandingHeaderTitle)?.text = text
    }

    /** Shows the image (expandingHeaderImage child) beside the heading, or hides it without a url. */
    fun setImage(url: String?) {
        // A null url hides the image; any other value shows it and has Glide load it with this
        // view's context.
        findViewById<ImageView>(R.id.expandingHeaderImage)?.let { image ->
            image.visibility = if (url == null) View.GONE else View.VISIBLE
            url?.let { Glide.with(context).load(it).into(image) }
        }
    }

    /** A header with a link opens it on tap, instead of expanding. */
    fun setTooltip(enabled: Boolean, colour: Int, link: LinkData?, clickListener: ((LinkData) -> Unit)?) {
        // A tap opens the link only when all three values are given. This replaces the expand
        // toggle, so setTooltip must run after bind or setExpandableView, or they put the toggle
        // back. Otherwise the click listener is left as it was.
        if (enabled && link != null && clickListener != null) {
            setOnClickListener { clickListener(link) }
        }
    }
}
