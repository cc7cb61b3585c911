/*
 * Renders each NameValuePair in a list as a single title row and reports taps on it to the
 * supplied listener. The delegate claims any item that is a NameValuePair and inflates the row
 * layout for a new holder. On bind it writes the pair's label into the title view and sets a click
 * listener that passes that same pair on.
 */
package com.zaltelor.mobile.forms.search.ui.nameValue

import android.widget.TextView
import android.view.ViewGroup
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.forms.ui.NameValuePair
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.R.id as EulaViewIds
import com.zaltelor.mobile.R.layout as FormLayouts

class NameValueAdapter(private val listener: (NameValuePair) -> Unit) :
    AdapterDelegate<NameValuePair, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean = data is NameValuePair

    override fun createViewHolder(
        parent: ViewGroup
    ): BaseViewHolder = BaseViewHolder(
        parent.inflateView(
            FormLayouts.offers_info_title_row
        )
    )

    override fun bindViewHolder(
        holder: BaseViewHolder,
        model: NameValuePair,
        position: Int
    ) {
        holder.itemView.findViewById<TextView>(EulaViewIds.info_row_title)!!
            .apply { text = model.label }
        // Each bind replaces the row's previous click listener, so a recycled row reports the pair
        // it now shows.
        holder.itemView.setOnClickListener {
            listener.invoke(model)
        }
    }
}
