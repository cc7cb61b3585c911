/*
 * Draws the big card for a course that has been started, with a progress bar, a completion
 * background and an optional menu that offers restart. The delegate accepts only courses whose
 * progress is above zero. Progress 100 counts as completed and switches both the bar drawable and
 * the card background. The bar drawables come from two shared templates loaded at construction,
 * and each bound view state is set in both branches because rows are reused.
 */
package com.zaltelor.mobile.hub.presentation.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.binding.crossFade
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.hub.R
import com.zaltelor.mobile.coachinghub.viewdata.CourseViewData
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_progress_course_big.view.*

class ProgressCourseAdapter(
    context: Context,
    private val clickListener: ((String) -> Unit)?,
    private val menuListener: ((String) -> Unit)?
) : AdapterDelegate<CourseViewData, ProgressCourseAdapter.ProgressCourseViewHolder>() {

    // Both drawables are loaded once per adapter and each row gets its own copy; loading fails with an
    // exception if either resource is missing.
    private val progressDrawable = ContextCompat.getDrawable(context, R.drawable.hub_progress_drawable)!!
    private val completedProgressDrawable =
        ContextCompat.getDrawable(context, R.drawable.hub_progress_drawable_completed)!!

    override fun isSuitable(data: Any, position: Int) = data is CourseViewData && data.progress > 0

    override fun createViewHolder(parent: ViewGroup) =
        ProgressCourseViewHolder(parent.inflateView(R.layout.item_progress_course_big))

    override fun onViewRecycled(holder: ProgressCourseViewHolder) =
        with(holder) { Glide.with(itemView.context).clear(itemView.courseIcon) }

    override fun bindViewHolder(holder: ProgressCourseViewHolder, model: CourseViewData, position: Int) =
        with(holder) {
            itemView.setOnClickListener {
                clickListener?.invoke(model.id)
            }
            // Without a menu listener the button keeps its space in the layout but is hidden, and
            // its old listener is removed so a reused row cannot open a stale menu.
            if (menuListener == null) {
                itemView.menuButton.visibility = View.INVISIBLE
                itemView.menuButton.setOnClickListener(null)
            } else {
                itemView.menuButton.visibility = View.VISIBLE
                itemView.menuButton.setOnClickListener {
                    PopupMenu(itemView.context, itemView.menuButton).run {
                        menu.add(R.string.restart)
                        // Any item of this one-entry menu reports the current course id, and
                        // returning true marks the click as handled.
                        setOnMenuItemClickListener {
                            menuListener.invoke(model.id)
                            true
                        }
                        show()
                    }
                }
            }
            Glide.with(itemView.context)
                .load(model.iconUrl)
                .apply { crossFade() }
                .into(itemView.courseIcon)

            itemView.courseTitle.text = model.title
            itemView.courseProgress.progress = model.progress
            // A progress bar sets levels on its drawable, so one shared instance would let rows
            // show each other's progress. When the drawable has no constant state, the template
            // itself is used.
            itemView.courseProgress.progressDrawable =
                (if (model.progress == 100) completedProgressDrawable else progressDrawable)
                    .let { it.constantState?.newDrawable(itemView.resources)?.mutate() ?: it }
            itemView.courseDescription.text = model.description
            // For example, progress 100 shows the completed background, and progress 40 clears it.
            if (model.progress == 100) {
                itemView.completedBg.setImageResource(R.drawable.ic_course_completed_bg)
            } else {
                itemView.completedBg.setImageDrawable(null)
            }
        }

    class ProgressCourseViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer
}
