package com.zaltelor.mobile.dashboard.presentation.view.tertiarydonut

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zaltelor.mobile.dashboard.presentation.view.data.TertiaryDonutPage
import com.zaltelor.mobile.design.dashboard.donut.DonutDataSource
import com.zaltelor.mobile.design.dashboard.donut.DonutPageSource
import com.zaltelor.mobile.design.dashboard.donut.DonutSegment

class TertiaryDonutPagerAdapter(
        private val pagesFactory: TertiaryDonutViewFactory,
        private val tertiaryDonutDrawSettings: DonutSegment
) : PagerAdapter(), DonutDataSource, DonutPageSource {

    private val items: MutableList<TertiaryDonutPage> = ArrayList()

    /**
     * Override the getCount method so ViewPager will have an extra page at each end of the adapters item list.
     * This is needed so the user can swipe continuously through the pages without hitting the first/last pages.
     */
    override fun getCount(): Int = items.size

    /**
     * Returns the actual count of the adapters items.
     */
    override fun getRealCount(): Int = if (items.size > 1) items.size - 2 else items.size

    /**
     * Finds the page whose model equals the tag of the given view.
     */
    override fun getItemPosition(item: Any): Int {
        // Returns the first index whose model equals the view's tag. With wrapped lists the end
        // items appear twice, so the lower index is returned. If no model matches, the result is
        // POSITION_NONE.
        val tag = (item as View).tag

        return items.indexOfFirst { it == tag }.takeIf { it != -1 } ?: POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val model = items[position]
        // The position is not passed on, so the factory can only tell pages apart by their models.
        val view = pagesFactory.getView(model)
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    fun setItems(newItems: List<TertiaryDonutPage>) {
        this.items.clear()

        // With 3 items [A, B, C] the list becomes [C, A, B, C, A], so getCount is 5 and
        // getRealCount is 3. With 0 or 1 items nothing is padded.
        if (newItems.size > 1) {
            // Put a copy of the last item before the first one and a copy of the first item after the last one,
            // so ViewPager can slide past either end.
            this.items.add(newItems.last())
            this.items.addAll(newItems)
            this.items.add(newItems.first())
        } else {
            this.items.addAll(newItems)
        }

        notifyDataSetChanged()
    }

    override fun getSegment(position: Int): DonutSegment {
        return tertiaryDonutDrawSettings
    }
}
