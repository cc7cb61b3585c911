/*
 * Renders a table form element as one RecyclerView item. On each bind it clears the holder's row
 * container, inflates one view per model row by its type (text, image or icon), and appends an
 * optional edit-details footer. Clicks go to the nullable constructor callbacks; a null callback
 * makes that click do nothing. Collapsing is held only in view visibility. A header click toggles
 * the container, rotates the expand arrow, and reports the new state through onExpandChange.
 */
package com.zaltelor.mobile.forms.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.R
import com.zaltelor.mobile.core.binding.isGone
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.binding.toggleVisibleOrGone
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.forms.domain.FormTableRowState
import com.zaltelor.mobile.forms.ui.UiButtonElement
import com.zaltelor.mobile.forms.ui.UiIconTableRow
import com.zaltelor.mobile.forms.ui.UiImageTableRow
import com.zaltelor.mobile.forms.ui.UiTableElement
import com.zaltelor.mobile.forms.ui.UiTextTableRow
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.forms_icon_row.view.*
import kotlinx.android.synthetic.main.forms_table.*
import kotlinx.android.synthetic.main.forms_table.view.*
import kotlinx.android.synthetic.main.forms_table_row_edit_details.view.*
import kotlinx.android.synthetic.main.forms_table_row_image.view.*
import kotlinx.android.synthetic.main.forms_table_row_text.view.*

internal class UiTableDelegate(
    private val onFormAction: ((String, Boolean, UiButtonElement?) -> Unit)?,
    private val onRowClick: ((String) -> Unit)?,
    private val onButtonClick: ((String) -> Unit)?,
    private val onExpandChange: ((String, Boolean) -> Unit)?,
) : BaseFormAdapter<UiTableElement, UiTableDelegate.TableViewHolder>() {

    // Matches any UiTableElement, whatever its position.
    override fun isSuitable(data: Any, position: Int): Boolean = data is UiTableElement

    override fun bindViewHolder(
        holder: TableViewHolder,
        model: UiTableElement,
        position: Int
    ) {
        // Both branches set visibility, because a recycled holder may still carry the previous
        // table's title state.
        if (model.title.isNullOrEmpty()) {
            holder.tableTitle.visibility = View.GONE
        } else {
            holder.tableTitle.visibility = View.VISIBLE
            holder.tableTitle.text = model.title
        }

        // Rows are rebuilt on every bind. Without this clear, a recycled holder would append new
        // rows after the old table's rows.
        holder.tableRowContainer.removeAllViews()

        // The when is used as a value and has no else branch, so each new row type needs its own
        // branch here. The index is passed only to icon rows, where it controls the top divider.
        model.rows.forEachIndexed { index, row ->
            val view = when (row) {
                is UiTextTableRow -> createTextRow(holder, row)
                is UiImageTableRow -> createImageRow(holder, row)
                is UiIconTableRow -> createIconRow(holder, row, index)
            }

            holder.tableRowContainer.addView(view)
        }

        // The footer is added after all rows, and only when editUrl is non-null and non-empty.
        // Because it sits inside the container, it hides along with the rows.
        model.editUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            holder.tableRowContainer.addView(createEditDetailsRow(holder, url))
        }

        // Initial visibility comes from model.isCollapsed. Clicks never change the model; they
        // only report through onExpandChange, so the caller must update the model for the state to
        // survive a rebind.
        holder.tableExpandButton.setVisibleOrGone(model.isCollapsible)
        holder.tableRowContainer.setVisibleOrGone(!model.isCollapsed)

        if (model.isCollapsible) {
            // The listener reads the container at click time. For example, with rows visible, the
            // toggle hides them, rotationFor returns 180, the arrow animates to 180, and
            // onExpandChange receives (id, true).
            holder.itemView.tableHeader.setOnClickListener {
                holder.tableRowContainer.toggleVisibleOrGone()
                val rotation = holder.tableRowContainer.rotationFor()

                holder.tableExpandButton.animate().rotation(rotation).start()
                onExpandChange?.invoke(model.id, holder.tableRowContainer.isGone())
            }

            // Sets the arrow without animation so it matches the bound collapsed state straight
            // away.
            holder.tableExpandButton.rotation = holder.tableRowContainer.rotationFor()
        } else {
            // Clearing the listener stops a holder recycled from a collapsible table from toggling
            // rows in a non-collapsible one.
            holder.itemView.tableHeader.setOnClickListener(null)
        }
    }

    // Expand arrow is turned over while the rows are hidden
    private fun ViewGroup.rotationFor(): Float {
       return if (this.tableRowContainer.isGone()) {
            180f
        } else {
            0f
        }
    }

    private fun createIconRow(
        holder: TableViewHolder,
        row: UiIconTableRow,
        index: Int,
    ): View {
        // Each row gets a fresh view, so no state carries over between binds.
        val view = (holder.itemView as ViewGroup).inflateView(R.layout.forms_icon_row)

        view.iconRowTitle.text = row.title
        row.run {
            Glide.with(holder.itemView.context).asBitmap().load(imageUrl).into(view.iconRowImage)
            // The status label is only set when subTitle is non-null. A completed state uses the
            // complete color, a not-completed state uses the warning color, and a null state hides
            // the label. With a null subTitle the label keeps its layout default.
            subTitle?.let {
                when (state) {
                    FormTableRowState.COMPLETED -> {
                        setRowState(
                            view.iconRowState,
                            it,
                            ContextCompat.getColor(view.context, R.color.forms_complete)
                        )
                    }
                    FormTableRowState.NOT_COMPLETED -> {
                        setRowState(
                            view.iconRowState,
                            it,
                            ContextCompat.getColor(view.context, R.color.forms_warning)
                        )
                    }
                    null -> {
                        view.iconRowState.run {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }

        // Only the row at index 0 shows its top divider. For example, in three icon rows, rows 1
        // and 2 hide theirs.
        if (index != 0) {
            view.topDivider.visibility = View.GONE
        } else {
            view.topDivider.visibility = View.VISIBLE
        }

        // Icon rows send their edit URL to onRowClick, while image and text rows use onFormAction.
        // A row without editUrl gets no click listener.
        row.editUrl?.let { url ->
            view.setOnClickListener { onRowClick?.invoke(url) }
        }

        return view
    }

    private fun createImageRow(
        holder: TableViewHolder,
        row: UiImageTableRow
    ): View {
        val view = (holder.itemView as ViewGroup).inflateView(R.layout.forms_table_row_image)

        view.imageRowTitle.text = row.title
        view.imageRowDescription.text = row.description

        row.run {
            Glide.with(holder.itemView.context).asBitmap().load(imageUrl).into(view.imageRowImage)

            // Row clicks pass true and no button element. The edit-details footer passes false
            // instead.
            editUrl?.let { url ->
                view.setOnClickListener { onFormAction?.invoke(url, true, null) }
            }

            subTitle?.let {
                when (state) {
                    FormTableRowState.COMPLETED -> {
                        setRowState(
                            view.imageRowState,
                            it,
                            ContextCompat.getColor(view.context, R.color.forms_complete)
                        )
                    }
                    FormTableRowState.NOT_COMPLETED -> {
                        setRowState(
                            view.imageRowState,
                            it,
                            ContextCompat.getColor(view.context, R.color.forms_warning)
                        )
                    }
                    null -> {
                        view.imageRowState.run {
                            visibility = View.GONE
                        }
                    }
                }
            }

        }

        return view
    }

    private fun createTextRow(
        holder: TableViewHolder,
        row: UiTextTableRow
    ): View {
        val view = (holder.itemView as ViewGroup).inflateView(R.layout.forms_table_row_text)

        view.textRowTitle.text = row.title
        view.textRowSubtitle.text = row.description
        view.textRowButton.setVisibleOrGone(row.isDeletable)
        // The listener is set even when the button is hidden. It sends the row id, not a URL.
        view.textRowButton.setOnClickListener { onButtonClick?.invoke(row.id) }

        row.editUrl?.let { url ->
            view.setOnClickListener { onFormAction?.invoke(url, true, null) }
        }
        return view
    }

    private fun createEditDetailsRow(holder: TableViewHolder, editUrl: String): View {
        val view = (holder.itemView as ViewGroup).inflateView(R.layout.forms_table_row_edit_details)

        view.editDetailsButton.setOnClickListener {
            // Passes false, unlike row clicks, which pass true.
            onFormAction?.invoke(editUrl, false, null)
        }

        return view
    }

    // Nothing is released here; leftover rows are cleared at the next bind instead.
    override fun onViewRecycled(holder: TableViewHolder) {
    }

    override fun createViewHolder(parent: ViewGroup): TableViewHolder {
        val inflated = parent.inflateView(R.layout.forms_table)

        return TableViewHolder(inflated)
    }

    // LayoutContainer lets the synthetic accessors, such as holder.tableTitle, resolve their views
    // inside containerView.
    class TableViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer

    // Used by both image and icon rows. It sets visibility explicitly so the label shows even if
    // the layout hides it by default.
    private fun setRowState(view: TextView, text: String, color: Int) {
        view.run {
            visibility = View.VISIBLE
            this.text = text
            setTextColor(color)
        }
    }

}
