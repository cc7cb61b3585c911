/*
 * Shows a dashboard entry in the bottom bar, with a title, a badge icon, a score as text and a
 * round progress arc. The layout's ProgressBar gets a CircularProgressDrawable wrapped in an
 * InsetDrawable, and the class keeps a reference to the inner drawable so that setViewData can
 * redraw the arc later. setViewData must run before itemId is read, because itemId comes from the
 * lateinit viewData. setTintColor colours both texts and tints the bar's drawable and background.
 */
package com.zaltelor.mobile.design.bottomnavigation

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.R.dimen as DesignDimens
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.design.bottomnavigation.model.NavigationDashboardItem

class BottomNavigationDashboardItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationItemView(context, attrs, defStyleAttr) {

    /**
     * This is the same drawable the ProgressBar draws through its InsetDrawable wrapper, so
     * changing its trim here updates the bar on screen.
     */
    private val progressIndicator: CircularProgressDrawable

    private lateinit var viewData: NavigationDashboardItem

    override val itemId: Int
        get() {
            // If this is read before setViewData has run, Kotlin throws
            // UninitializedPropertyAccessException because viewData is lateinit.
            return viewData.itemId
        }

    init {
        inflate(context, DesignLayouts.bottom_navigation_dashboard_item, this)

        progressIndicator = CircularProgressDrawable(context)
        progressIndicator.strokeCap = Paint.Cap.ROUND
        progressIndicator.strokeWidth =
            context.getDimen(DesignDimens.bottom_navigation_dashboard_progress_width).toFloat()

        val progressDrawable =
            InsetDrawable(
                progressIndicator,
                context.getDimen(DesignDimens.bottom_navigation_dashboard_progress_inset)
            )

        // The !! throws if the inflated layout has no view with the scoreProgressBar id.
        findViewById<ProgressBar>(DesignIds.scoreProgressBar)!!.progressDrawable = progressDrawable
    }

    override fun setTintColor(color: Int) {
        findViewById<TextView>(DesignIds.text)!!.setTextColor(color)
        findViewById<TextView>(DesignIds.scoreText)!!.setTextColor(color)

        // SRC_ATOP paints the colour only over the drawable's opaque pixels, so the arc keeps its
        // shape and alpha.
        findViewById<ProgressBar>(DesignIds.scoreProgressBar)!!.progressDrawable
            .setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        findViewById<ProgressBar>(DesignIds.scoreProgressBar)!!.background
            .setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    fun setViewData(viewData: NavigationDashboardItem) {
        this.viewData = viewData

        val score = viewData.score
        val maxScore = viewData.maxScore

        findViewById<TextView>(DesignIds.text)!!.text = viewData.title

        findViewById<ImageView>(DesignIds.notification)!!.isVisible = viewData.hasBadge
        // A null score shows "-" in place of a number.
        findViewById<TextView>(DesignIds.scoreText)!!.text = score?.toString() ?: "-"

        if (score != null && maxScore != null) {
            val percent = score.toFloat() / maxScore
            // Offset by a quarter turn so the arc starts at the top
            val startTrim = -0.25f

            // For example, score 3 and maxScore 4 give percent 0.75, so the trim runs from -0.25
            // to 0.5 and the arc covers three quarters of the circle, starting at the top.
            progressIndicator.setStartEndTrim(startTrim, percent + startTrim)
        } else {
            // Clears the progress bar
            progressIndicator.setStartEndTrim(0f, 0f)
        }
    }
}
