/*
 * A compound view that inflates its own layout into itself and shows an icon next to a time label
 * over a tinted background. Assigning a Style recolours the background, swaps the icon and tints
 * the label, while timeText reads and writes the label directly.
 */
package com.zaltelor.mobile.coaching.presentation.todo.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.core.binding.resToColor
import kotlinx.android.synthetic.main.view_task_action_button.view.*

class TaskActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as root attaches the inflated children here, so taskActionButtonImage and
        // taskActionButtonTime resolve against this view.
        View.inflate(context, R.layout.view_task_action_button, this)
        // The background has to exist before style is assigned, because the style setter tints the
        // current background and does nothing to it when null.
        setBackgroundResource(R.drawable.rectangle_task_action_button)
    }

    enum class Style(
        @ColorRes val backgroundColor: Int,
        @DrawableRes val iconRes: Int,
        @ColorRes val contentTint: Int
    ) {
        WATCH(R.color.kashmir_blue, R.drawable.ic_watch, R.color.white),
        READ(R.color.tradewind, R.drawable.ic_task_read, R.color.white),
        DO(R.color.dusty_gray, R.drawable.ic_stopwatch, R.color.white),
        DO_NO_LINK(R.color.alabaster, R.drawable.ic_stopwatch_gray, R.color.dusty_gray)
    }

    // The initial READ is only stored; the custom setter, and so all tinting, runs only on a later
    // assignment.
    var style = Style.READ
        set(value) {
            field = value
            // SRC_ATOP paints the colour only over the drawable's non-transparent pixels, keeping
            // its shape.
            background?.setColorFilter(resToColor(value.backgroundColor), PorterDuff.Mode.SRC_ATOP)
            taskActionButtonImage.setImageResource(value.iconRes)
            taskActionButtonTime.setTextColor(resToColor(value.contentTint))
        }

    var timeText: CharSequence?
        get() = taskActionButtonTime.text
        set(value) {
            taskActionButtonTime.text = value
        }
}
