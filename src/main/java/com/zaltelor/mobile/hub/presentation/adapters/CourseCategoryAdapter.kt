/*
 * Shows a course category row with a circular icon, title and description, and reports taps with
 * the category id and title. Each bind routes the row's clicks through an RxJava stream held by
 * the view holder, and recycling disposes that stream and clears the pending icon load. The icon
 * is loaded as a bitmap into a target kept per holder, which turns it into a round drawable.
 */
package com.zaltelor.mobile.hub.presentation.adapters

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.hub.R
import com.zaltelor.mobile.coachinghub.viewdata.CategoryViewData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_course_category.view.*
import java.util.concurrent.TimeUnit

class CourseCategoryAdapter(private val clickListener: (String, String) -> Unit) :
    AdapterDelegate<CategoryViewData, CourseCategoryAdapter.CategoryViewHolder>() {

    override fun isSuitable(data: Any, position: Int) = data is CategoryViewData

    override fun createViewHolder(parent: ViewGroup) =
        CategoryViewHolder(parent.inflateView(R.layout.item_course_category))

    override fun onViewRecycled(holder: CategoryViewHolder) {
        with(holder) {
            Glide.with(itemView.context).clear(itemView.categoryIcon)
            disposable?.dispose()
        }
    }

    override fun bindViewHolder(holder: CategoryViewHolder, model: CategoryViewData, position: Int) =
        with(holder) {
            // Clicks are throttled, so the first tap in a window is delivered and later taps
            // within 300 ms are dropped. Taps at 0 ms and 150 ms call clickListener once, and a
            // tap at 350 ms calls it again.
            disposable = Observable.create<Unit> { emitter -> itemView.setOnClickListener { emitter.onNext(Unit) } }
                .throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                clickListener(model.id, model.title)
            }
            Glide.with(itemView.context).asBitmap().load(model.icon).into(iconTarget)
            itemView.categoryTitle.text = model.title
            itemView.categoryDescription.text = model.description

        }

    class CategoryViewHolder(override val containerView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Set on bind and disposed on recycle, and null until the first bind.
         */
        var disposable: Disposable? = null

        // Shows the loaded icon as a circular drawable.
        val iconTarget = object : BitmapImageViewTarget(itemView.categoryIcon) {
            override fun setResource(resource: Bitmap?) {
                val imageDrawable = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(
                    itemView.context.resources,
                    resource
                )
                imageDrawable.isCircular = true
                itemView.categoryIcon.setImageDrawable(imageDrawable)
            }

        }
    }
}
