/*
 * Shows the no-file score donut. Setting viewData fills the max score and score text, then puts
 * the ticker into a fixed "?" state in white with a thin typeface. For the small donut size it
 * also shrinks all text. The layout is inflated once in init, before any data can be applied.
 */
package com.zaltelor.mobile.dashboard.presentation.view.pages.primary

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.zaltelor.mobile.R
import com.zaltelor.mobile.dashboard.presentation.view.data.DonutSize
import com.zaltelor.mobile.dashboard.presentation.view.data.NoFileScoreDonutPageViewData
import com.zaltelor.mobile.design.utils.FontWeight
import kotlinx.android.synthetic.main.view_donut_score.view.*

class DonutNofileScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) : FrameLayout(context, attrs, defStyleAttrs) {

    //region Public Properties

    var viewData: NoFileScoreDonutPageViewData? = null
        set(value) {
            field = value
            value?.let { applyViewData(it) }
        }

    //endregion

    //region Initialization

    init {
        inflate(context, R.layout.view_donut_score, this)
    }

    //endregion

    //region Private Methods

    private fun applyViewData(data: NoFileScoreDonutPageViewData) {
        // Apply font size reduction for small donut
        if (data.contentSize == DonutSize.SMALL) {
            // Only DonutSize.SMALL changes sizes. Other sizes leave the current text sizes as they
            // are, including any reduction from an earlier SMALL bind.
            val textSize = resources.getDimensionPixelSize(R.dimen.no_file_ftw_donut_small_text).toFloat()
            val tickerSize = resources.getDimensionPixelSize(R.dimen.no_file_ftw_donut_small_ticker).toFloat()

            // Sizes read with getDimensionPixelSize are passed with COMPLEX_UNIT_PX, so they are
            // not scaled again as sp.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            scoreValue.setTextSize(tickerSize)
            outOf.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            scoreMax.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        this.scoreMax.text = data.maxScore
        this.scoreText.text = data.scoreText
        this.scoreText.setTextColor(Color.WHITE)
        this.scoreValue.apply {
            // A zero duration, a character list holding only "?" and setText with false together
            // make the ticker show "?" at once, with no animation.
            animationDuration = 0
            setCharacterLists("?")
            setText("?", false)
            setTextColor(Color.WHITE)
            typeface = FontWeight.THIN.getTypeface(context)
        }
    }

    //endregion
}
