package com.zaltelor.mobile.dashboard.presentation.view.secondarydonut

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zaltelor.mobile.dashboard.presentation.view.data.SecondaryDonutPage
import com.zaltelor.mobile.design.dashboard.donut.DonutDataSource
import com.zaltelor.mobile.design.dashboard.donut.DonutPageSource
import com.zaltelor.mobile.design.dashboard.donut.DonutSegment

class SecondaryDonutPagerAdapter(
        private val pagesFactory: SecondaryDonutViewFactory,
        private val secondaryDonutDrawSettings: DonutSegment
) : PagerAdapter(), DonutDataSource, DonutPageSource {

    private val items: MutableList<SecondaryDonutPage> = ArrayList()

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
        val tag = (item as View).tag

        // Returns the index of the first entry equal to the view's tag. With wrapped lists the
        // first and last items appear twice, so the lower index is always returned. Nothing shown
        // sets the tag, so this may give POSITION_NONE, which makes ViewPager destroy and recreate
        // the page.
        return items.indexOfFirst { it == tag }.takeIf { it != -1 } ?: POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val model = items[position]
        val view = pagesFactory.createView(model, position)
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    fun setItems(newItems: List<SecondaryDonutPage>) {
        // Cleared before refilling so repeated calls never stack extra copies;
        // notifyDataSetChanged then makes ViewPager re-query every page.
        this.items.clear()

        // With 3 items [A, B, C] the list becomes [C, A, B, C, A], so getCount is 5 and
        // getRealCount is 3. With 0 or 1 items nothing is padded, because wrapping a single page
        // would only show it three times.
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

    /**
     * Every page draws with the same segment settings whatever the position.
     */
    override fun getSegment(position: Int): DonutSegment {
        return secondaryDonutDrawSettings
    }
}
