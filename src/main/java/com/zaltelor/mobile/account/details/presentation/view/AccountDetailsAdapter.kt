/*
 * Binds AccountDetailsCellViewData items to title, description and detail cells, and on tap calls
 * clickListener with the cell's edit page. Every row gets a listener call on bind, so recycled
 * rows never keep a stale page.
 */
package com.zaltelor.mobile.account.details.presentation.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.accountdetails.model.AccountDetailsCellViewData
import com.zaltelor.mobile.accountdetails.model.AccountDetailsEditPage
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellTitleDetail
import kotlinx.android.extensions.LayoutContainer

class AccountDetailsAdapter(private val clickListener: (AccountDetailsEditPage) -> Unit) :
    AdapterDelegate<AccountDetailsCellViewData, AccountDetailsAdapter.ViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is AccountDetailsCellViewData
    }

    override fun bindViewHolder(holder: ViewHolder, model: AccountDetailsCellViewData, position: Int) {
        holder.containerView.apply {
            (this as CSCellTitleDetail)
                .run {
                    setTitle(model.title)
                    setDescription(model.value)
                    setDetail(model.verificationStatus)
                }

            // A null editPage passes a null listener, which clears one left from a recycled row,
            // so rows without an edit page do nothing when tapped.
            setOnClickListener(
                model.editPage?.let { page -> View.OnClickListener { clickListener(page) } }
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
        parent.inflateView(R.layout.item_row_with_label)
    )

    /**
     * containerView comes from LayoutContainer and is the inflated row that bindViewHolder casts
     * and fills.
     */
    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
