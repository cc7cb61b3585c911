/*
 * Feeds donut pages to a ViewPager and, as DonutDataSource and DonutPageSource, exposes segment
 * draw settings and the real page count. With two or more pages, setItems adds a copy of the last
 * page in front and a copy of the first page at the end. Positions in this adapter are therefore
 * shifted by one from the caller's list.
 */
package com.zaltelor.mobile.dashboard.presentation.view.pages.primary

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zaltelor.mobile.dashboard.presentation.view.TemplateViewFactory
import com.zaltelor.mobile.dashboard.presentation.view.data.PrimaryDonutPage
import com.zaltelor.mobile.design.dashboard.donut.DonutDataSource
import com.zaltelor.mobile.design.dashboard.donut.DonutPageSource
import com.zaltelor.mobile.design.dashboard.donut.DonutSegment

internal class DonutPagerAdapter(
    private val pagesFactory: TemplateViewFactory
) : PagerAdapter(), DonutDataSource, DonutPageSource {

    // Holds the pages plus a wrap-around copy at each end when there is more than one page
    private val items = mutableListOf<PrimaryDonutPage>()

    /**
     * Subtracts the two wrap-around copies. For pages A,B,C, items holds C,A,B,C,A, so getCount is
     * 5 and this returns 3.
     */
    override fun getRealCount(): Int = if (items.size > 1) items.size - 2 else items.size

    /**
     * i indexes items with the copies included, not the real pages.
     */
    override fun getSegment(i: Int): DonutSegment? = if (items.isNotEmpty()) items[i].drawSettings else null

    /**
     * Matches the view's tag against the stored pages. A view whose tag equals no page gets
     * POSITION_NONE, which makes ViewPager drop it after notifyDataSetChanged.
     */
    override fun getItemPosition(item: Any): Int {
        val viewTag = (item as View).tag
        items.forEachIndexed { index, page ->
            if (page == viewTag) {
                return index
            }
        }
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val view = pagesFactory.createView(item, position)
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    /**
     * Returns null for the two edge positions, where the wrap-around copies sit, and for
     * out-of-range indexes.
     */
    fun getItemAt(index: Int): PrimaryDonutPage? {
        if (index == 0 || index == items.size - 1) {
            return null
        }
        return items.getOrNull(index)
    }

    fun setItems(newItems: List<PrimaryDonutPage>) {
        items.clear()
        if (newItems.size > 1) {
            items.add(newItems.last())
            items.addAll(newItems)
            items.add(newItems.first())
        } else {
            items.addAll(newItems)
        }
        notifyDataSetChanged()
    }
}
