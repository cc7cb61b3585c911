/*
 * Shows the typography samples and lets a tapped sample become focusable as a text input.
 * onViewCreated collects the sample views after inflation and gives each one a click listener. The
 * listener casts the clicked view to TextView and passes it to setTextFocusable. That helper turns
 * on touch focus and sets a plain text input type on it.
 */
package com.zaltelor.mobile.design.styleguide.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zaltelor.mobile.R.layout as DesignLayouts
import kotlinx.android.synthetic.main.fragment_style_guide_typography.*

class StyleGuideTypographyFragment : Fragment() {

    // Sets touch focus and a plain text input type on the view. A repeated click sets the same
    // values again.
    private fun setTextFocusable(textView: TextView) {
        textView.apply {
            isFocusableInTouchMode = true
            inputType = android.text.InputType.TYPE_CLASS_TEXT
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(DesignLayouts.fragment_style_guide_typography, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener casts each clicked view to TextView, so every view in this list must be a
        // TextView. Any other view type would throw ClassCastException when clicked.
        listOf(
            typographyJumbo1,
            typographyJumbo2,
            typographyJumbo3,
            typographyJumbo4,
            typographyHeading1,
            typographyHeading2,
            typographyHeading3,
            typographyHeading4,
            typographyHeading5,
            typographyHeading6,
            typographyBody1,
            typographyBody2,
            typographyBody3,
            typographyOverline,
            typographyValue,
            typographyCaption,
            typographyLink,
            typographyButton
        ).forEach { typeface ->
            typeface.setOnClickListener { v ->
                setTextFocusable(v as TextView)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
