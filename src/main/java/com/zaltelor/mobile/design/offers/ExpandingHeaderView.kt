package com.zaltelor.mobile.design.offers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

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

    private var section: View? = null
    private var listener: ExpansionListener? = null
    private var expanded = false

    fun bind(section: View, listener: ExpansionListener) {
        this.section = section
        this.listener = listener
        setOnClickListener {
            if (expanded) collapse() else expand()
        }
    }

    fun isExpanded(): Boolean = expanded

    fun setExpanded(isExpanded: Boolean) {
        expanded = isExpanded
        section?.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    fun expand() {
        setExpanded(true)
        listener?.onExpanded(this)
    }

    fun collapse() {
        setExpanded(false)
        listener?.onCollapsed(this)
    }
}
