/*
 * Gives bottom navigation items a checked state. The Checkable flag is stored locally, and
 * onCheckChangedListener fires only when a call really flips the value. Subclasses supply the
 * itemId and how tinting is applied.
 */
package com.zaltelor.mobile.design.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.FrameLayout

abstract class BottomNavigationItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    private var checked: Boolean = false

    abstract fun setTintColor(color: Int)

    abstract val itemId: Int

    var onCheckChangedListener: ((BottomNavigationItemView) -> Unit)? = null

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value twice causes no callback, which lets a listener set isChecked on
        // views without looping.
        val change = this.checked != checked
        this.checked = checked

        if (change) {
            onCheckChangedListener?.invoke(this)
        }
    }

    override fun toggle() {
        isChecked = !checked
    }
}
