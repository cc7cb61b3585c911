/*
 * Renders an offers call-to-action card, choosing a small icon or a large image from the model's
 * imageSize and loading it with Glide. The card shows the model's colour, name and description. It
 * forwards taps to one of two callbacks supplied by the owner. onViewRecycled clears both image
 * views, because either one may hold a request from an earlier bind.
 */
package com.zaltelor.mobile.report.overview.adapter

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountOffersCtaItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountSize
import kotlinx.android.synthetic.main.item_account_offers_cta.view.*

class OffersCtaAdapter(
    private val offersCtaClickListener: (String, String) -> Unit,
    private val dismissListener: (String) -> Unit
) : AdapterDelegate<AccountOffersCtaItemViewData, ItemViewHolder>() {

    // Accepts any AccountOffersCtaItemViewData, so this delegate must be registered ahead of any other
    // delegate that also matches that type.
    override fun isSuitable(data: Any, position: Int): Boolean = data is AccountOffersCtaItemViewData

    // Shows exactly one of the two image views and hides the other, then loads imageUrl into the
    // visible one.
    private fun bindImage(holder: ItemViewHolder, size: AccountSize, imageUrl: String) {
        // when is used here as a value, so adding a new AccountSize constant requires a branch
        // here before the code compiles.
        val imageView = when (size) {
            // Both visibilities are set on every bind. Without this, a holder first bound as LARGE
            // and then as SMALL would show both the large image and the icon.
            AccountSize.SMALL -> {
                with(holder) {
                    containerView.iconImageView.setVisibleOrGone(true)
                    containerView.largeImageView.setVisibleOrGone(false)
                    containerView.iconImageView
                }
            }

            AccountSize.LARGE -> {
                with(holder) {
                    containerView.iconImageView.setVisibleOrGone(false)
                    containerView.largeImageView.setVisibleOrGone(true)
                    containerView.largeImageView
                }
            }
        }

        // Only the chosen view gets a request. The hidden one keeps whatever it last showed until
        // onViewRecycled clears it.
        Glide.with(holder.context)
            .load(imageUrl)
            .into(imageView)
    }

    // The whole card sends the offer's vertical and destination, while the dismiss icon sends only
    // the account id. Both listeners are reset on every bind because holders are reused.
    override fun bindViewHolder(holder: ItemViewHolder, model: AccountOffersCtaItemViewData, position: Int) {
        with(holder) {
            // The image is bound first so the correct view is visible before the texts and colour
            // change.
            bindImage(this, model.imageSize, model.imageUrl)
            containerView.accountCard.setCardBackgroundColor(model.primaryColor)
            containerView.titleTextView.text = model.name
            containerView.descriptionTextView.text = model.description

            // The dismiss icon has its own listener, so a tap on it goes to dismissListener and
            // not to this card-wide handler.
            containerView.setOnClickListener { offersCtaClickListener(model.vertical, model.destination) }
            containerView.dismissImageView.setOnClickListener { dismissListener(model.id) }
        }
    }

    // Inflates item_account_offers_cta. Each holder takes its child views from that layout.
    override fun createViewHolder(parent: ViewGroup) = ItemViewHolder(
        parent.inflateView(LayoutIds.item_account_offers_cta)
    )

    // Both views are cleared because the holder may be rebound with a different size. This cancels
    // any request still pending on either view.
    override fun onViewRecycled(holder: ItemViewHolder) {
        with(holder) {
            Glide.with(context).clear(containerView.iconImageView)
            Glide.with(context).clear(containerView.largeImageView)
        }
    }
}
