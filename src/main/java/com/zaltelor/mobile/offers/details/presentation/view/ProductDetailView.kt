/*
 * A ConstraintLayout that inflates the product-detail layout into itself and offers setters for
 * its header, subtitle, description, hero image and list of title/value rows. Each setter finds
 * its child view by id on every call. The setters can therefore run in any order after
 * construction, and calling one again refreshes that part. A null text or image hides the matching
 * view with GONE instead of showing it empty.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zaltelor.mobile.design.offers.DataPairView
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.offers.details.presentation.data.ProductDetailImage
import com.zaltelor.mobile.offers.details.presentation.data.CollapsibleProductDetailViewData
import com.zaltelor.mobile.R.color as Color2
import com.zaltelor.mobile.R.dimen as Dimen
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds

class ProductDetailView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as the root attaches the inflated children directly to this view, so every
        // later findViewById call depends on this inflate having run first.
        inflate(context, LayoutResources.offer_details_v2_product_detail, this)
        setBackgroundResource(Color2.white)

        // Sets full width, wrap-content height and a top margin; any LayoutParams given when a
        // parent adds this view replace these.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, resources.getDimensionPixelSize(Dimen.view_margin_8dp), 0, 0)
        }
    }

    /**
     * GONE also removes the view's space from the layout; the old text stays set but hidden. An
     * empty string is not null, so it shows a visible but empty view.
     */
    private fun TextView.setTextOrHide(text: String?) {
        if (text != null) {
            this.text = text
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    fun setProductDetails(detailData: List<CollapsibleProductDetailViewData>) {
        // Clearing first makes a repeated call replace the rows rather than append to them; an
        // empty list leaves the container empty.
        findViewById<LinearLayout>(ResourceIds.productDetailsData).removeAllViews()
        // Each item is destructured into its first two components, which become one DataPairView
        // row in list order.
        detailData.forEach { (title, value) ->
            findViewById<LinearLayout>(ResourceIds.productDetailsData)
                .addView(DataPairView(context, title, value))
        }
    }

    fun setDescription(description: String?) {
        val descriptionTextView = findViewById<TextView>(ResourceIds.productDetailsDescription)
        descriptionTextView.setTextOrHide(description)
    }

    fun setHeader(header: String) {
        findViewById<CSHeading2>(ResourceIds.headerTitle).text = header
    }

    fun setHeroImage(image: ProductDetailImage?) {
        val headerImage = findViewById<ImageView>(ResourceIds.productDetailsImage)

        // Both a null image and an image with a null url hide the view; only a present url starts
        // a Glide load into it.
        if (image?.url != null) {
            Glide.with(context).load(image.url).into(headerImage)
            headerImage.visibility = VISIBLE
        } else {
            headerImage.visibility = GONE
        }
    }

    fun setSubtitle(subtitle: String?) {
        val subtitleTextView = findViewById<TextView>(ResourceIds.productDetailSubtitle)
        subtitleTextView.setTextOrHide(subtitle)
    }
}
