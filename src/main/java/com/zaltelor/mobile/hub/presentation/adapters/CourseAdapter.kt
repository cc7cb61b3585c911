/*
 * Binds a course to a row with an icon, title and description, and reports taps by the course id.
 * Glide loads the icon at bind time, and the request is cleared when the row is recycled.
 */
package com.zaltelor.mobile.hub.presentation.adapters

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.hub.R
import com.zaltelor.mobile.coachinghub.viewdata.CourseViewData
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_course.view.*

class CourseAdapter(private val clickListener: (String) -> Unit) :
    AdapterDelegate<CourseViewData, CourseAdapter.CourseViewHolder>() {

    override fun isSuitable(data: Any, position: Int) = data is CourseViewData

    override fun createViewHolder(parent: ViewGroup) =
        CourseViewHolder(parent.inflateView(R.layout.item_course))

    // Clearing the request stops a load that finishes late from drawing an old icon into a row
    // that now shows another course.
    override fun onViewRecycled(holder: CourseViewHolder) =
        with(holder) { Glide.with(itemView.context).clear(itemView.courseIcon) }


    override fun bindViewHolder(holder: CourseViewHolder, model: CourseViewData, position: Int) =
        with(holder) {
            // The listener is reset on each bind, so a reused row reports the id of the course it
            // now shows.
            itemView.setOnClickListener {
                clickListener(model.id)
            }
            Glide.with(itemView.context).load(model.iconUrl).into(itemView.courseIcon)
            itemView.courseTitle.text = model.title
            itemView.courseDescription.text = model.description
        }

    class CourseViewHolder(override val containerView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(containerView), LayoutContainer
}
