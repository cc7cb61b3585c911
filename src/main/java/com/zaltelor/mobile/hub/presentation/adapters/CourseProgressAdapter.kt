/*
 * Renders a course whose progress is above zero as a list row with icon, title, progress bar and
 * an optional overflow menu. The list machinery asks isSuitable to pick the delegate,
 * createViewHolder to inflate the row, and bindViewHolder to fill it. Icon loads go through Glide,
 * and onViewRecycled clears them when a row is reused. Both callbacks are optional, and a null
 * menu callback hides the menu button.
 */
package com.zaltelor.mobile.hub.presentation.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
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
 * AdapterDelegate containing logic to display courses that are in-progress.
 */
class CourseProgressAdapter(
    private val onCourseClick: ((courseId: String) -> Unit)?,
    private val onMenuClick: ((courseId: String) -> Unit)?
) : AdapterDelegate<CourseViewData, CourseProgressAdapter.CourseProgressViewHolder>() {

    /**
     * Splits courses with RecommendedCourseAdapter by progress. With 40 this delegate matches,
     * with 0 the other one does, and a negative value matches neither.
     */
    override fun isSuitable(data: Any, position: Int): Boolean =
        data is CourseViewData && data.progress > 0

    override fun createViewHolder(parent: ViewGroup): CourseProgressViewHolder {
        return CourseProgressViewHolder(parent.inflateView(R.layout.item_progress_course))
    }

    /**
     * Every bind resets the click listener, menu state, icon, title and progress, because a
     * recycled holder still carries the values from its previous row.
     */
    override fun bindViewHolder(holder: CourseProgressViewHolder, model: CourseViewData, position: Int) {
        with(holder) {
            containerView.setOnClickListener { onCourseClick?.invoke(model.id) }

            // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or not
            // a menu is offered; the listener is cleared as well.
            if (onMenuClick == null) {
                containerView.findViewById<ImageButton>(R.id.menuButton)!!.apply {
                    visibility = View.INVISIBLE
                    setOnClickListener(null)
                }
            } else {
                containerView.findViewById<ImageButton>(R.id.menuButton)!!.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // The popup is anchored to the menu button and built on each tap with one
                        // restart item. Choosing it calls onMenuClick with this row's course id
                        // and returns true to mark the click handled.
                        PopupMenu(itemView.context, this).let {
                            it.menu.add(R.string.restart)
                            it.setOnMenuItemClickListener { _ ->
                                onMenuClick.invoke(model.id)
                                true
                            }
                            it.show()
                        }
                    }
                }
            }

            // Loads the icon URL with a cross-fade into courseIcon. The !! throws if the layout
            // has no view with that id.
            Glide.with(itemView.context)
                .load(model.iconUrl)
                .apply { crossFade() }
                .into(containerView.findViewById<ImageView>(R.id.courseIcon)!!)

            containerView.findViewById<TextView>(R.id.courseTitle)!!.text = model.title
            // ProgressBar clamps the value to its range, so a progress above the bar's max shows
            // as full.
            containerView.findViewById<ProgressBar>(R.id.courseProgress)!!.progress = model.progress
        }
    }

    /**
     * Clearing the Glide request cancels any pending load for this ImageView, so a reused row
     * cannot show the icon of the course it showed before.
     */
    override fun onViewRecycled(holder: CourseProgressViewHolder) {
        Glide.with(holder.itemView.context)
            .clear(holder.containerView.findViewById<ImageView>(R.id.courseIcon)!!)
    }

    class CourseProgressViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
