/*
 * Renders one account as a RecyclerView card and reports taps on it. bindViewHolder colours the
 * card with the model's primary colour and uses that same colour to tint a fallback drawable.
 * Glide then loads the account image, circle-cropped, over that placeholder. bindViewHolder also
 * fills the name, type, status and two title/value overview pairs. onViewRecycled cancels the
 * image load when the holder leaves the screen.
 */
package com.zaltelor.mobile.report.overview.adapter

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountItemViewData
import kotlinx.android.extensions.LayoutContainer

/**
 * Handles AccountItemViewData rows. The listener passed in receives the bound model whenever its
 * card is tapped.
 */
class AccountCardAdapter(
    private val accountClickListener: (item: AccountItemViewData) -> Unit
) : AdapterDelegate<AccountItemViewData, AccountCardAdapter.AccountViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean = data is AccountItemViewData

    override fun bindViewHolder(holder: AccountViewHolder, model: AccountItemViewData, position: Int) {
        with(holder) {
            // Every lookup in this block uses !!, so binding throws if item_account_card lacks any
            // of these ids.
            containerView.findViewById<CardView>(ViewIds.accountCard)!!.setCardBackgroundColor(model.primaryColor)

            // mutate() gives this drawable its own state, so the tint does not leak into other
            // uses of the same resource. If the resource cannot be loaded, the placeholder is
            // null.
            val imagePlaceHolder: Drawable? = ContextCompat.getDrawable(itemView.context, model.fallbackImage)?.mutate()?.apply {
                setColorFilter(model.primaryColor, PorterDuff.Mode.SRC_IN)
            }

            // The placeholder shows while model.imageUrl loads. Because it is tinted with
            // primaryColor, it matches the card background set above.
            Glide.with(itemView.context)
                .load(model.imageUrl)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(imagePlaceHolder)
                .into(containerView.findViewById<ImageView>(ViewIds.accountImage)!!)

            containerView.findViewById<TextView>(ViewIds.accountName)!!.text = model.name
            containerView.findViewById<TextView>(ViewIds.accountType)!!.text = model.type
            containerView.findViewById<TextView>(ViewIds.accountStatus)!!.text = model.status

            containerView.findViewById<TextView>(ViewIds.overview1Title)!!.text = model.overview1.title
            containerView.findViewById<TextView>(ViewIds.overview1Value)!!.text = model.overview1.value

            containerView.findViewById<TextView>(ViewIds.overview2Title)!!.text = model.overview2.title
            containerView.findViewById<TextView>(ViewIds.overview2Value)!!.text = model.overview2.value

            // The listener is set again on every bind, so a reused holder reports its current
            // model and not the one it showed before.
            itemView.setOnClickListener { accountClickListener(model) }
        }
    }

    override fun createViewHolder(parent: ViewGroup) = AccountViewHolder(
        parent.inflateView(LayoutIds.item_account_card)
    )

    /**
     * Clearing the ImageView cancels any pending Glide request, so a slow load for an earlier item
     * cannot appear in the view after it is rebound.
     */
    override fun onViewRecycled(holder: AccountViewHolder) {
        with(holder) {
            Glide.with(itemView.context).clear(containerView.findViewById<ImageView>(ViewIds.accountImage)!!)
        }
    }

    /**
     * Exposes the inflated item as containerView. The adapter looks up all child views through it.
     */
    class AccountViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer
}
