/*
 * Banner view that inflates view_icon_banner into itself and applies a background, a minimum
 * height and 8dp padding on all sides. It shows a caption and an optional remote icon. Setting
 * viewData rebinds the text, the line limit and the icon in one step, and clearIcon lets callers
 * drop the loaded image separately.
 */
package com.zaltelor.mobile.design.report

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.R.dimen as DesignDimens
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.drawable as DrawableIds
import com.zaltelor.mobile.design.report.banner.IconBannerViewData
import com.zaltelor.mobile.design.text.special.CSCaption

class IconBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning null clears the text and resets maxLines to 1 but leaves any earlier icon in
     * place; call clearIcon to remove it.
     */
    var viewData: IconBannerViewData? = null
        set(value) {
            field = value
            bindViewData(field)
        }

    init {
        inflate(getContext(), DesignLayouts.view_icon_banner, this)

        background = ContextCompat.getDrawable(context, DrawableIds.bg_banner)
        minHeight = getDimen(DesignDimens.min_size_36)
        val padding = getDimen(DesignDimens.margin_8dp)
        setPadding(padding, padding, padding, padding)
    }

    private fun bindViewData(viewData: IconBannerViewData?) {
        findViewById<CSCaption>(DesignIds.bannerTextView)!!.text = viewData?.text
        findViewById<CSCaption>(DesignIds.bannerTextView)!!.maxLines = viewData?.maxLines ?: 1
        viewData?.iconUrl?.let {
            Glide.with(context)
                .load(it)
                .into(findViewById<ImageView>(DesignIds.bannerIconImageView)!!)
        }
    }

    /**
     * Cancels any pending Glide request for the icon view and releases its image, for example
     * before the banner is rebound to data without an icon URL.
     */
    fun clearIcon() {
        Glide.with(context).clear(findViewById<ImageView>(DesignIds.bannerIconImageView)!!)
    }
}
