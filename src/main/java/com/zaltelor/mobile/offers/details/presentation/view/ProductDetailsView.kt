/*
 * Builds a collapsible product detail section. The init block inflates the layout and hands the
 * expandable section to the ExpandingHeaderView, so the header shows and hides it. The other
 * methods fill the header text, tooltip and row image, the hero image, subtitle, description and
 * the label/value rows, and drive or observe expansion. Each method looks its child up by id on
 * every call, so all of them rely on the inflate in init. Null text or a null image hides its
 * view.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zaltelor.mobile.design.offers.DataPairView
import com.zaltelor.mobile.design.offers.ExpandingHeaderView
import com.zaltelor.mobile.design.offers.viewdata.LinkData
import com.zaltelor.mobile.offers.details.presentation.data.ProductDetailImage
import com.zaltelor.mobile.offers.details.presentation.data.CollapsibleProductDetailViewData
import com.zaltelor.mobile.R.color as Color2
import com.zaltelor.mobile.R.dimen as Dimen
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds

class ProductDetailsView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        inflate(context, LayoutResources.offer_details_collapsible_product_detail, this)
        setBackgroundResource(Color2.white)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // Only a bottom margin, sized by offers_details_component_divider_size, which leaves a
            // gap below the section.
            setMargins(0, 0, 0, resources.getDimensionPixelSize(Dimen.offers_details_component_divider_size))
        }

        findViewById<ExpandingHeaderView>(ResourceIds.productDetailHeader).setExpandableView(
            findViewById<LinearLayout>(ResourceIds.expandableSection),
            null
        )
    }

    fun setDetailData(detailData: List<CollapsibleProductDetailViewData>) {
        // The container is cleared first, so repeated calls replace the rows instead of appending
        // to them, and an empty list leaves it empty.
        findViewById<LinearLayout>(ResourceIds.productDetailsData).removeAllViews()
        detailData.forEach { item ->
            val detailRowView = DataPairView(
                context,
                item.formatted,
                item.label
            )
            findViewById<LinearLayout>(ResourceIds.productDetailsData).addView(detailRowView)
        }
    }

    fun expand() {
        findViewById<ExpandingHeaderView>(ResourceIds.productDetailHeader).expand(true)
    }

    fun collapse() {
        findViewById<ExpandingHeaderView>(ResourceIds.productDetailHeader).collapse()
    }

    fun setHeader(
        text: String,
        isToolTipEnabled: Boolean,
        tooltipColour: Int,
        tooltipId: String?,
        clickListener: ((LinkData) -> Unit)?
    ) {
        findViewById<ExpandingHeaderView>(ResourceIds.productDetailHeader).setHeaderText(text)

        // A link is only built when a tooltip id is given, using the header text as its label.
        // Otherwise null is passed along with the flag and colour.
        val link = tooltipId?.let { LinkData(text, it) }

        findViewById<ExpandingHeaderView>(ResourceIds.productDetailHeader).setTooltip(
            isToolTipEnabled,
            tooltipColour,
            link,
            clickListener
        )
    }

    fun setDescription(review: String?) {
        setTextOrHide(findViewById<TextView>(ResourceIds.productDetailsDescription), review)
    }

    fun setExpandListener(listener: ExpandingHeaderView.ExpansionListener) {
        findViewById<ExpandingHeaderView>(ResourceIds.productDetailHeader).setListener(listener)
    }

    fun setExpanded(isExpanded: Boolean?) {
        findViewById<ExpandingHeaderView>(ResourceIds.productDetailHeader).setExpanded(
            isExpanded ?: true
        )
    }

    fun setHeaderRowImage(image: ProductDetailImage?) {
        findViewById<ExpandingHeaderView>(ResourceIds.productDetailHeader).setImage(image?.url)
    }

    fun setHeroImage(image: ProductDetailImage?) {
        // A non-null url starts a Glide load into the image and makes it visible, while a null
        // image or url hides it.
        findViewById<ImageView>(ResourceIds.productDetailsImage).visibility =
            image?.url?.let { url ->
                Glide.with(context).load(url).into(findViewById<ImageView>(ResourceIds.productDetailsImage))
                View.VISIBLE
            } ?: View.GONE
    }

    fun setSubtitle(description: String?) {
        setTextOrHide(
            findViewById<TextView>(ResourceIds.productDetailSubtitle),
            description
        )
    }

    @Suppress("SimplifiableCall")
    private fun setTextOrHide(textView: TextView, value: String?) {
        // Null hides the view and leaves its old text in place, while an empty string still shows
        // the view with no text.
        textView.visibility = value
            ?.let { text ->
                textView.text = text
                View.VISIBLE
            } ?: View.GONE
    }
}
