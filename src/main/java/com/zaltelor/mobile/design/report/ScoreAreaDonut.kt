/*
 * Compound view that inflates a donut layout into itself and mirrors three properties onto its
 * children. score drives both the progress bar and the number text, maxScore sets the bar's
 * maximum, and text fills the description. Each setter looks its child up with !!, so the layout
 * must contain every id.
 */
package com.zaltelor.mobile.design.report

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts

class ScoreAreaDonut @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(DesignLayouts.view_score_area_donut, this, true)
    }

    /**
     * The bar fills in proportion to score over maxScore, so score 30 with maxScore 120 shows a
     * quarter-filled bar and the text "30".
     */
    var score: Int = 0
        set(value) {
            field = value
            findViewById<ProgressBar>(DesignIds.scoreDonutProgressBar)!!
                .progress = value
            findViewById<TextView>(DesignIds.scoreText)!!
                .text = value.toString()
        }

    var maxScore: Int = 0
        set(value) {
            field = value
            findViewById<ProgressBar>(DesignIds.scoreDonutProgressBar)!!
                .max = value
        }

    var text: String = ""
        set(value) {
            field = value
            findViewById<TextView>(DesignIds.descriptionText)!!
                .text = text
        }
}
