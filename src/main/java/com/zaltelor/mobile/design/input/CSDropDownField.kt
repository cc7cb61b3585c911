/*
 * A read-only drop-down field built from an inflated layout that holds a text field and an arrow
 * icon. Enabled state, hint and text can come from XML attributes at construction. The setters
 * forward to the inner text field, while setEnabled also recolors the arrow.
 */
package com.zaltelor.mobile.design.input

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.styleable as DesignStyleables
import com.zaltelor.mobile.design.StyleResourceIds
import com.google.android.material.textfield.TextInputEditText

class CSDropDownField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up on each access; the non-null assertion throws if the inflated layout lacks this
     * id.
     */
    private val indicatorDropDown: ImageView
        get() = findViewById<ImageView>(DesignIds.indicatorDropDown)!!

    private val textDropDown: TextInputEditText
        get() = findViewById<TextInputEditText>(DesignIds.textDropDown)!!

    val text: Editable?
        get() = findViewById<TextInputEditText>(DesignIds.textDropDown)!!.getText()

    init {
        // Inflation must come first, because assigning isEnabled below runs the overridden
        // setEnabled, which reads both child views.
        LayoutInflater.from(context).inflate(DesignLayouts.layout_drop_down_field, this, true)

        context.obtainStyledAttributes(attrs, DesignStyleables.CSDropDownField).apply {
            isEnabled = getBoolean(
                DesignStyleables.CSDropDownField_android_enabled, true
            )

            findViewById<TextInputEditText>(DesignIds.textDropDown)!!.apply {
                // The inner text field itself neither takes focus nor consumes clicks.
                isFocusable = false
                isClickable = false
                TextViewCompat.setTextAppearance(this, StyleResourceIds.Body_1)
            }

            // getString yields a nullable String, so these calls resolve to the CharSequence
            // overloads; a missing attribute passes null.
            setHint(getString(DesignStyleables.CSDropDownField_android_hint))
            setText(getString(DesignStyleables.CSDropDownField_android_text))

            recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        textDropDown.isEnabled = enabled

        // The arrow tint follows the enabled state so it matches the text field.
        val tint = if (enabled) DesignColors.pickled_bluewood else DesignColors.midnight_tint_32

        indicatorDropDown.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, tint))
    }

    fun setHint(@StringRes resId: Int) {
        textDropDown.setHint(resId)
    }

    fun setText(@StringRes resId: Int) {
        textDropDown.setText(resId)
    }

    fun setHint(hint: CharSequence?) {
        textDropDown.hint = hint
    }

    fun setText(text: CharSequence?) {
        textDropDown.setText(text)
    }
}
