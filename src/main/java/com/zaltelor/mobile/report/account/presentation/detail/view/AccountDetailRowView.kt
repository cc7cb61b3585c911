/*
 * Builds one title-over-value row for the account detail screen entirely in code, sized for a
 * ConstraintLayout parent and given a generated id so that a Flow helper can reference it. The
 * constructor takes both texts; valueStyle picks the value's text style, and showMaxWidth decides
 * whether the row width is capped.
 */
package com.zaltelor.mobile.report.account.presentation.detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.zaltelor.mobile.R.dimen as DimenIds
import com.zaltelor.mobile.resources8.StyleResources

@SuppressLint("ViewConstructor")
class AccountDetailRowView @JvmOverloads constructor(
    context: Context?,
    title: String,
    value: String,
    private val valueStyle: ValueStyle = ValueStyle.LARGE,
    private val showMaxWidth: Boolean = true
) : LinearLayout(context) {

    init {
        this.orientation = VERTICAL
        // Width 0 means match-constraint in ConstraintLayout, so the parent's constraints or a
        // Flow decide the width, and the optional max width applies only in that mode.
        layoutParams = ConstraintLayout.LayoutParams(
            0,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            if (showMaxWidth) {
                matchConstraintMaxWidth =
                    resources.getDimensionPixelSize(DimenIds.account_detail_overview_max_width)
            }
        }

        // The row needs a unique id because the fragment collects these ids into
        // Flow.referencedIds and later finds the rows by them to remove them.
        id = ViewCompat.generateViewId()
        addView(createTitleView(title))
        addView(createValueView(value))
    }

    private fun createTitleView(text: String) =
        AppCompatTextView(ContextThemeWrapper(context, StyleResources.AccountDetailOverviewTitle), null, 0).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            this.text = text
        }

    /**
     * valueStyle is a constructor property, so it is already assigned when init calls this method;
     * LARGE and SMALL map to two different themed styles.
     */
    private fun createValueView(text: String) = AppCompatTextView(
        ContextThemeWrapper(
            context,
            when (valueStyle) {
                ValueStyle.LARGE -> StyleResources.AccountDetailOverviewValue
                ValueStyle.SMALL -> StyleResources.AccountDetailDataValue
            }
        ),
        null,
        0
    ).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            this.text = text
            // Mode 1 is TextViewCompat's uniform auto-size type, so long values shrink to fit the
            // row's width.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, 1)
        }
}
