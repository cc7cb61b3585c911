package com.zaltelor.mobile.design.dashboard.donut

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one per real page of a looping pager whose adapter pads a copy of the last page
 * before the first and of the first after the last (so a pager of three or more pages has two
 * fewer real ones). The dot of the current real page is filled. It shows at once; [reset] hides
 * it until [animateIn] fades it in (the donut's intro).
 */
class LoopingCirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var pager: ViewPager? = null
    private var selected = 0
    private val radius = DOT_RADIUS_DP * resources.displayMetrics.density
    private val gap = DOT_GAP_DP * resources.displayMetrics.density
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(96, 255, 255, 255) }
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selected = toRealPosition(position)
            invalidate()
        }
    }

    /** Follows [viewPager] and moves it to [initialPosition] (a pager position), the selected page. */
    fun setViewPager(viewPager: ViewPager, initialPosition: Int) {
        pager?.removeOnPageChangeListener(pageListener)
        pager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
        viewPager.setCurrentItem(initialPosition, false)
        selected = toRealPosition(initialPosition)
        requestLayout()
        invalidate()
    }

    fun animateIn() {
        animate().alpha(1f).setDuration(ANIMATION_DURATION_MS).start()
    }

    fun reset() {
        animate().cancel()
        alpha = 0f
    }

    private val pagerCount: Int
        get() = pager?.adapter?.count ?: 0

    private val realCount: Int
        get() = if (pagerCount > 2) pagerCount - 2 else pagerCount

    private fun toRealPosition(position: Int): Int {
        val count = realCount
        if (count == 0) return 0
        val real = if (pagerCount > 2) position - 1 else position
        return ((real % count) + count) % count
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = realCount
        val width = if (count == 0) 0f else count * 2 * radius + (count - 1) * gap
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((2 * radius + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = realCount
        val total = count * 2 * radius + (count - 1) * gap
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (index in 0 until count) {
            canvas.drawCircle(x, y, radius, if (index == selected) selectedPaint else unselectedPaint)
            x += 2 * radius + gap
        }
    }

    private companion object {
        const val DOT_RADIUS_DP = 3f
        const val DOT_GAP_DP = 6f
        const val ANIMATION_DURATION_MS = 300L
    }
}
