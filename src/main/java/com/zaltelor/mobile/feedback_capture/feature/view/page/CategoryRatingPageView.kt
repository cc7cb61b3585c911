/*
 * A ConstraintLayout for one category rating page. It inflates its layout into itself when
 * constructed and keeps the page data it was built for.
 */
package com.zaltelor.mobile.feedback_capture.feature.view.page

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.feedback_capture.feature.R
import com.zaltelor.mobile.feedback_capture.feature.view.model.CategoryRatingPageViewData

/**
 * pageData has no default, so this view is built in code rather than from XML, and the lint check
 * for the standard view constructors is silenced.
 */
@SuppressLint("ViewConstructor")
internal class CategoryRatingPageView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val pageData: CategoryRatingPageViewData
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        ViewGroup.inflate(context, R.layout.page_category_rating, this)
    }
}
