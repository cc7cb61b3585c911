/*
 * Renders a course with zero progress as a row with icon, title and description. The list
 * machinery picks this delegate through isSuitable, inflates with createViewHolder and fills with
 * bindViewHolder, and onViewRecycled clears the Glide icon load when the row is reused. Courses
 * with progress above zero go to CourseProgressAdapter instead.
 */
package com.zaltelor.mobile.hub.presentation.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coachinghub.viewdata.CourseViewData
import com.zaltelor.mobile.core.binding.crossFade
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import kotlinx.android.extensions.LayoutContainer

/**
 * [AdapterDelegate] containing logic to display courses that are not in-progress.
 */
class RecommendedCourseAdapter(
    private val onCourseClick: ((courseId: String) -> Unit)?
) : AdapterDelegate<CourseViewData, RecommendedCourseAdapter.RecommendedCourseViewHolder>() {

    /**
     * Matches only an exact zero; a course with 1 percent progress moves to the in-progress
     * delegate.
     */
    override fun isSuitable(data: Any, position: Int): Boolean =
        data is CourseViewData && data.progress == 0

    override fun createViewHolder(parent: ViewGroup): RecommendedCourseViewHolder {
        return RecommendedCourseViewHolder(parent.inflateView(R.layout.item_recommended_course))
    }

    override fun bindViewHolder(holder: RecommendedCourseViewHolder, model: CourseViewData, position: Int) {
        with(holder) {
            // A null onCourseClick leaves the row clickable, but a tap then does nothing.
            containerView.setOnClickListener { onCourseClick?.invoke(model.id) }

            // The icon is loaded with a cross-fade, and onViewRecycled cancels the request when
            // the holder is recycled.
            Glide.with(itemView.context)
                .load(model.iconUrl)
                .apply { crossFade() }
                .into(containerView.findViewById<ImageView>(R.id.courseIcon)!!)

            containerView.findViewById<TextView>(R.id.courseTitle)!!.text = model.title
            // Unlike the in-progress row, this one shows the description and no progress bar or
            // menu.
            containerView.findViewById<TextView>(R.id.courseDescription)!!.text = model.description
        }
    }

    /**
     * Cancels the pending icon load so a late image cannot land in a holder already bound to
     * another course.
     */
    override fun onViewRecycled(holder: RecommendedCourseViewHolder) {
        Glide.with(holder.itemView.context)
            .clear(holder.containerView.findViewById<ImageView>(R.id.courseIcon)!!)
    }

    class RecommendedCourseViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer
}
