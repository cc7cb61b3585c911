/*
 * Builds a payment-history summary in code. Each year becomes a MonthDotsView with its title label
 * beneath it, and the years are placed side by side along the top. A wrapping legend of coloured
 * dots and payment type titles sits below them. setHistory creates every child, clears the layout,
 * and then applies ConstraintSet constraints, doing the years first because the legend hangs under
 * the first year's label. Tapping a year's dots or label passes that year's title to
 * clickListener, and tapping the rest of the view passes null.
 */
package com.zaltelor.mobile.report.overview.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.core.binding.setTextSizeDimen
import com.zaltelor.mobile.design.utils.FontWeight
import com.zaltelor.mobile.design.utils.setFont
import com.zaltelor.mobile.report.overview.presentation.view.model.PaymentHistoryTypeViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.PaymentHistoryViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.PaymentHistoryYearViewData
import com.zaltelor.mobile.R.color as ColorRes
import com.zaltelor.mobile.R.dimen as DimenIds
import com.zaltelor.mobile.resources8.Drawables
import com.zaltelor.mobile.R.styleable as StyleableIds
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import java.util.Calendar

class PaymentHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read once from the textColor attribute, falling back to the pickled_bluewood colour; used
     * for both the year labels and the legend text.
     */
    @ColorInt
    private val textColor: Int

    /**
     * One dots view and label pair per year, in the order of history.years; setHistory assigns it
     * before the layout methods read it.
     */
    private lateinit var yearViews: List<Pair<MonthDotsView, TextView>>
    private lateinit var legendViews: List<View>
    /**
     * Read when a click happens, so it can be assigned before or after setHistory.
     */
    var clickListener: ((String?) -> Unit)? = null

    init {
        // The typed array is recycled in finally even if reading the colour throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.PaymentHistoryView, 0, 0)
        try {
            textColor = typedArray.getColor(StyleableIds.PaymentHistoryView_textColor, ContextCompat.getColor(context, ColorRes.pickled_bluewood))
        } finally {
            typedArray.recycle()
        }

        setOnClickListener {
            clickListener?.invoke(null)
        }
    }

    /**
     * Adds each year's pair and constrains it. Every dots view sits at the parent top. The first
     * is pinned to the parent's left edge, and each later one to the previous dots' right. Each
     * ConstraintSet clones the current layout, so constraints applied earlier are kept.
     */
    private fun addYearLabels() {

        yearViews.forEachIndexed { index, (dotsView, labelView) ->
            addView(dotsView)
            addView(labelView)

            // The label sits below its dots by the view_margin_12dp margin; pinning both of its
            // sides to the dots centres it horizontally.
            ConstraintSet().let {
                it.clone(this)
                it.connect(
                    labelView.id,
                    ConstraintSet.TOP,
                    dotsView.id,
                    ConstraintSet.BOTTOM,
                    context.resources.getDimensionPixelSize(DimenIds.view_margin_12dp)
                )
                it.connect(labelView.id, ConstraintSet.LEFT, dotsView.id, ConstraintSet.LEFT)
                it.connect(labelView.id, ConstraintSet.RIGHT, dotsView.id, ConstraintSet.RIGHT)
                it.applyTo(this)
            }

            ConstraintSet().let {
                it.clone(this)

                // For index 0 this looks up index -1, so getOrNull returns null and the dots
                // anchor to the parent instead.
                val previousElement = yearViews.getOrNull(index - 1)?.first
                if (previousElement == null) {
                    it.connect(dotsView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                } else {
                    it.connect(dotsView.id, ConstraintSet.LEFT, previousElement.id, ConstraintSet.RIGHT)

                    // Only the last of two or more years gets a right anchor; a single year stays
                    // anchored to the left edge only.
                    if (index == yearViews.size - 1) {
                        it.connect(dotsView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                    }
                }
                it.connect(dotsView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                it.applyTo(this)
            }
        }

        // With two or more years the dots views form a spread-inside chain: the first and last
        // touch the parent edges, and the space between them is shared equally.
        if (yearViews.size > 1) {
            ConstraintSet().let {
                it.clone(this)
                it.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    yearViews.map { (dotView) -> dotView.id }.toIntArray(),
                    null,
                    ConstraintSet.CHAIN_SPREAD_INSIDE
                )
                it.applyTo(this)
            }
        }
    }

    private fun createYearLabel(year: PaymentHistoryYearViewData): TextView {
        val todaysYear = Calendar.getInstance().get(Calendar.YEAR)

        // The label gets medium weight when its title equals the current calendar year written as
        // digits, and book weight otherwise.
        val fontWeight = if (todaysYear.toString() == year.title) {
            FontWeight.MEDIUM
        } else {
            FontWeight.BOOK
        }
        // A year without any fully opaque payment is shown faded
        val isFutureYear = year.payments.none { payment -> Color.alpha(payment.color) >= 0xFF }

        return TextView(context).also { textView ->
            textView.text = year.title

            textView.setTextSizeDimen(DimenIds.payment_history_year_label)
            textView.setTextColor(textColor)
            // The label is drawn at half alpha when no payment colour has full alpha, which
            // includes a year with no payments at all.
            textView.alpha = if (isFutureYear) 0.5f else 1.0f

            textView.setFont(fontWeight)

            textView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // A generated id is needed for ConstraintSet to reference the view, and it is set
            // before any constraint is built.
            textView.id = View.generateViewId()
            textView.setOnClickListener { clickListener?.invoke(year.title) }
        }
    }

    private fun createMonthDots(year: PaymentHistoryYearViewData): MonthDotsView {
        // Each payment becomes a dot for its month number, so months without a payment leave an
        // empty cell.
        val months = year.payments.map { month -> Dot(monthInt = month.monthInt, color = month.color) }
        return MonthDotsView(
            context,
            DimenIds.payment_history_month_diameter,
            DimenIds.payment_history_month_horizontal_spacing,
            months
        ).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            id = View.generateViewId()
            setOnClickListener { clickListener?.invoke(year.title) }
        }
    }

    /**
     * Each call rebuilds everything from scratch. History must hold at least one year, because the
     * legend layout reads yearViews[0].
     */
    fun setHistory(history: PaymentHistoryViewData) {
        yearViews = history.years.map { yearViewData ->
            createMonthDots(yearViewData) to createYearLabel(yearViewData)
        }

        legendViews = history.paymentTypes.map { createLegendItem(it) }

        // Clears the children from any earlier call, so repeated calls replace views instead of
        // stacking them.
        removeAllViews()

        addYearLabels()
        // Must run after addYearLabels, since the legend is constrained to the first year's label,
        // which must already be in the layout.
        addLegendLayout()
    }

    /**
     * Legend items go into a full-width FlexboxLayout that wraps them onto new lines when they no
     * longer fit in one row.
     */
    private fun addLegendLayout() {
        val flexBox = FlexboxLayout(context).also { box ->
            box.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            box.flexWrap = FlexWrap.WRAP
            box.id = generateViewId()
        }

        addView(flexBox)

        legendViews.forEach { view -> flexBox.addView(view) }

        ConstraintSet().let {
            it.clone(this)
            // Anchored under the first year's label only, placed the view_margin_12dp margin below
            // it.
            it.connect(
                flexBox.id,
                ConstraintSet.TOP,
                yearViews[0].second.id,
                ConstraintSet.BOTTOM,
                context.resources.getDimensionPixelSize(DimenIds.view_margin_12dp)
            )
            it.connect(flexBox.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            it.connect(flexBox.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            it.applyTo(this)
        }
    }

    /**
     * Each legend item is a horizontal row: a round dot in the type's colour, a view_margin_4dp
     * gap, then the title in upper case with medium weight. A view_margin_24dp trailing margin
     * after the title separates it from the next item.
     */
    private fun createLegendItem(type: PaymentHistoryTypeViewData): View {
        return LinearLayout(context).also { layout ->
            layout.gravity = Gravity.CENTER_VERTICAL
            layout.orientation = LinearLayout.HORIZONTAL
            layout.layoutParams = FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

            layout.addView(View(context).also { dot ->
                dot.layoutParams = LinearLayout.LayoutParams(
                    dot.context.resources.getDimensionPixelSize(DimenIds.payment_history_legend_dot_size),
                    dot.context.resources.getDimensionPixelSize(DimenIds.payment_history_legend_dot_size)
                ).also { params ->
                    params.setMargins(
                        0,
                        0,
                        dot.context.resources.getDimensionPixelSize(DimenIds.view_margin_4dp),
                        0
                    )
                }
                // The tint recolours whichever background is set, so the circle drawable set next
                // takes the type's colour.
                dot.backgroundTintList = ColorStateList.valueOf(type.color)
                dot.setBackgroundResource(Drawables.shape_circle)
            })

            layout.addView(TextView(context).also { label ->
                label.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also { params ->
                    params.setMargins(
                        0, 0,
                        label.context.resources.getDimensionPixelSize(DimenIds.view_margin_24dp), 0
                    )
                }
                label.text = type.title
                label.setTextSizeDimen(DimenIds.payment_history_year_label)
                label.setTextColor(textColor)
                label.setFont(FontWeight.MEDIUM)
                label.setAllCaps(true)
            })
        }
    }
}
