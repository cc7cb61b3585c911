/*
 * Shows a title above a horizontal `RecyclerView` of product cards, with spacing between cards.
 * `bindCarousel` sets the title and installs a new adapter holding the given items and click
 * listener. `carouselScroll` reads and restores the scroll position as a first visible item plus a
 * pixel offset. This lets callers save the scroll before rebinding and apply it again afterwards.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.spacing.SpacingRightDecoration
import com.zaltelor.mobile.design.carousel2.CarouselItemDelegate
import com.zaltelor.mobile.design.carousel.CarouselItemViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerCtaViewData
import com.zaltelor.mobile.R.dimen as Dimen
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.offers.productpicker.adapters.CarouselScrollData
import kotlinx.android.synthetic.main.product_picker_carousel.view.*

class ProductCarousel
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
  // The same manager is attached in `init` and used by both sides of `carouselScroll`, so position
  // reads and scroll calls target the shown list.
  private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

  init {
    inflate(context, LayoutResources.product_picker_carousel, this)
    carouselRecyclerView.layoutManager = layoutManager
    carouselRecyclerView.setHasFixedSize(true)
    // The gap is added to the right of every item except the last, so the list ends flush.
    carouselRecyclerView.addItemDecoration(
        SpacingRightDecoration(
            context.resources.getDimensionPixelSize(Dimen.margin_16dp),
            includeLast = false,
        ),
    )
  }

  var carouselScroll: CarouselScrollData
    get() {
      // The offset is measured from the padding edge, which is what `scrollToPositionWithOffset`
      // expects. For example, child left 4 with padding 16 gives -12, a card scrolled 12px past
      // the start. With no children the offset is 0.
      val offsetFromLeftEdge =
        carouselRecyclerView.getChildAt(0)?.run {
          left - this@ProductCarousel.carouselRecyclerView.paddingStart
        } ?: 0
      // When the list is empty, `findFirstVisibleItemPosition` returns `RecyclerView.NO_POSITION`.
      return CarouselScrollData(layoutManager.findFirstVisibleItemPosition(), offsetFromLeftEdge)
    }
    set(value) {
      // The scroll is applied on the next layout pass, so it can be set before or right after
      // binding.
      layoutManager.scrollToPositionWithOffset(value.position, value.offset)
    }

  private fun createAdapter(
    listener: (CarouselItemViewData<ProductPickerCtaViewData>, Int) -> Unit
  ): DelegateAdapter<CarouselItemViewData<ProductPickerCtaViewData>> {
    return DelegateAdapter(DelegateManager(CarouselItemDelegate(listener)))
  }

  fun bindCarousel(
    title: String,
    data: List<CarouselItemViewData<ProductPickerCtaViewData>>,
    listener: (CarouselItemViewData<ProductPickerCtaViewData>, Int) -> Unit
  ) {
    titleTextView.text = title

    // Each bind creates a new adapter instead of updating the old one, so earlier item views and
    // their state are dropped.
    val adapter = createAdapter(listener).apply {
      setItems(data)
    }
    carouselRecyclerView.adapter = adapter
    adapter.notifyDataSetChanged()
  }
}
