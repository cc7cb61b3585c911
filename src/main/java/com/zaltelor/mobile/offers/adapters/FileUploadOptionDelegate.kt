/*
 * Binds one row of a file-upload option list: a label, an icon loaded from a drawable resource and
 * a click that passes the option's identifier to the listener. The holder is a plain
 * RecyclerView.ViewHolder that exposes its root view as a LayoutContainer, so each bind looks up
 * its views by id on containerView.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.forms.R
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata.BottomSheetItem
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata.SimpleBottomSheetItemViewData
import kotlinx.android.extensions.LayoutContainer

class FileUploadOptionDelegate(
    private val listener: (Long) -> Unit
) : AdapterDelegate<SimpleBottomSheetItemViewData, FileUploadOptionDelegate.FileUploadOptionViewHolder>() {

    override fun createViewHolder(
        parent: ViewGroup
    ): FileUploadOptionViewHolder =
        FileUploadOptionViewHolder(
            parent.inflateView(
                R.layout.forms_fileupload_bottom_sheet_row,
                false
            )
        )

    /**
     * Matches any BottomSheetItem, whatever its position.
     */
    override fun isSuitable(data: Any, position: Int): Boolean =
        data is BottomSheetItem

    override fun bindViewHolder(
        holder: FileUploadOptionViewHolder,
        model: SimpleBottomSheetItemViewData,
        position: Int
    ) {
        // The !! makes a missing view throw a NullPointerException at this lookup rather than at
        // the later use.
        holder.containerView.findViewById<TextView>(R.id.fileUploadBottomSheetItemText)!!.run {
            text = model.label
        }

        holder.containerView.findViewById<ImageView>(R.id.fileUploadBottomSheetItemImage)!!.run {
            // imageResource is a drawable resource id, resolved against the row's context on every
            // bind.
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    model.imageResource
                )
            )
        }

        // The whole row is the click target. The handler is replaced on each bind, so it always
        // reports the identifier of the model currently bound.
        holder.containerView.findViewById<ConstraintLayout>(R.id.bottom_sheet_row)!!.setOnClickListener {
            listener(model.identifier)
        }
    }

    class FileUploadOptionViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer
}
