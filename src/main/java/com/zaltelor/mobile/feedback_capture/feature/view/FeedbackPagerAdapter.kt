/*
 * Turns a list of page view data into pager pages. A CategoryRatingPageViewData becomes a
 * CategoryRatingPageView, which is added to the container and also serves as the page key.
 * setItems only swaps the list, so the caller must then call notifyDataSetChanged, as the fragment
 * does.
 */
package com.zaltelor.mobile.feedback_capture.feature.view

import android.view.View
import android.view.ViewGroup

import com.zaltelor.mobile.feedback_capture.feature.view.page.CategoryRatingPageView
import com.zaltelor.mobile.feedback_capture.feature.view.model.CategoryRatingPageViewData
import com.zaltelor.mobile.feedback_capture.feature.view.model.FeedbackCapturePageViewData

import androidx.viewpager.widget.PagerAdapter

class FeedbackPagerAdapter : PagerAdapter() {
    private var items: List<FeedbackCapturePageViewData> = emptyList()
    private lateinit var container: ViewGroup


    override fun getCount(): Int = items.size

    /**
     * Because instantiateItem returns the page view itself, a page belongs to a key only when the
     * two are the same object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Only the first container is kept, and later calls never replace it.
        if (!this::container.isInitialized) this.container = container
        val pageData = items[position]
        return when (pageData) {
            is CategoryRatingPageViewData -> {
                val view = CategoryRatingPageView(
                    context = container.context,
                    pageData = pageData
                )
                container.addView(view)
                view
            }
        }

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the view that instantiateItem added, which is also the key.
        container.removeView(`object` as View)
    }

    fun setItems(newItems: List<FeedbackCapturePageViewData>) {
        items = newItems
    }

}
