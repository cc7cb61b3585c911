/*
 * Displays a horizontal carousel of further-reading cards in a RecyclerView inflated into this
 * LinearLayout. The click handler is stored first through setOnClickListener. bindViewData then
 * builds a fresh delegate adapter around that handler, loads the items and attaches the adapter,
 * while horizontal scroll deltas go to the section listener. Because the handler is a lateinit
 * field, setOnClickListener has to run before bindViewData, or reading the field throws.
 */
package com.zaltelor.mobile.openbankinginsights.feature.safetybufferdetails.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.spacing.SpacingRightDecoration
import com.zaltelor.mobile.design.carousel2.CarouselItemDelegate
import com.zaltelor.mobile.design.carousel.CarouselItemViewData
import com.zaltelor.mobile.insights.safetybuffer.R
import com.zaltelor.mobile.safetybuffer.detail.CarouselViewData
import com.zaltelor.mobile.safetybuffer.detail.FurtherReadingCtaViewData
import kotlinx.android.synthetic.main.layout_further_reading.view.*

class FurtherReadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    // A single horizontal, non-reversed manager is created per view and handed to the RecyclerView
    // in init.
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private lateinit var listener: ((CarouselItemViewData<FurtherReadingCtaViewData>, Int) -> Unit)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_further_reading, this)
        recyclerView.apply {
            layoutManager = this@FurtherReadingView.layoutManager
            // Adds right-hand spacing of the 8dp dimension, converted to pixels, between carousel
            // items.
            addItemDecoration(
                SpacingRightDecoration(
                    context.resources.getDimensionPixelSize(R.dimen.margin_8dp),
                    false
                )
            )
        }
    }

    private fun createCarouselAdapter(
        carouselClickListener: (CarouselItemViewData<FurtherReadingCtaViewData>, Int) -> Unit
    ): DelegateAdapter<CarouselItemViewData<FurtherReadingCtaViewData>> =
        DelegateAdapter(
            delegateManager = DelegateManager(
                CarouselItemDelegate(carouselClickListener)
            )
        )

    fun bindViewData(
        viewData: CarouselViewData,
        sectionListener: SafetyBufferDetailsListener,
    ) {
        // Each call builds a new adapter with whatever handler is stored at that moment, so a
        // handler set after binding only takes effect on the next bind.
        createCarouselAdapter(
            listener
        )
            .apply { setItems(viewData.items) }
            .apply {
                recyclerView.adapter = this
                recyclerView.addOnScrollListener(FurtherReadingScrollListener(sectionListener))
            }
            .notifyDataSetChanged()
    }

    fun setOnClickListener(carouselClickListener: (CarouselItemViewData<FurtherReadingCtaViewData>, Int) -> Unit) {
        this.listener = carouselClickListener
    }

    class FurtherReadingScrollListener(private val sectionListener: SafetyBufferDetailsListener) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Passes the horizontal scroll distance in pixels to onRangeSelected, positive when
            // content moves toward the end; the vertical delta is not used.
            sectionListener.onRangeSelected(dx)
        }
    }
}
