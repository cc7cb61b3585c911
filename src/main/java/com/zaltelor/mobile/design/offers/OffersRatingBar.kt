/*
 * A rating widget that inflates a layout holding a star container and a count text, then reads
 * size, count visibility and count colour from XML attributes. After that it builds five star
 * images. Text styles are applied after the attributes are read because the container height and
 * text size both come from the chosen size. Assigning viewData later rebinds orientation, count
 * text and each star's fill level. Assigning null keeps the last binding on screen.
 */
package com.zaltelor.mobile.design.offers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.core.binding.setTextSizeDimen
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.dimen as DesignDimens
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.styleable as DesignStyleables
import com.zaltelor.mobile.R.drawable as DrawableIds
import com.zaltelor.mobile.design.offers.viewdata.OfferOrientation
import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData
import kotlinx.android.synthetic.main.view_offer_rating_bar.view.*

class OffersRatingBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private var size: Size = Size.REGULAR
  private var showReviewCount = true
  @ColorInt
  private var ratingCounterTextColor: Int = 0

  init {
    inflate(context, DesignLayouts.view_offer_rating_bar, this)

    // Passing defStyle 0 means only the XML attributes and the theme supply values. The finally
    // block recycles the typed array even if a read throws.
    context.theme.obtainStyledAttributes(attrs, DesignStyleables.OffersRatingBar, 0, 0).apply {
      try {
        val defaultColor = ContextCompat.getColor(context, DesignColors.golden_sand)
        // When the size attribute is missing, it falls back to REGULAR's ordinal, 2.
        size = Size.fromOrdinal(
          getInt(
            DesignStyleables.OffersRatingBar_size,
            Size.REGULAR.ordinal
          )
        )
        showReviewCount = getBoolean(DesignStyleables.OffersRatingBar_showReviewCount, true)
        // When no count colour is set, the count text uses golden_sand.
        ratingCounterTextColor = getColor(DesignStyleables.OffersRatingBar_ratingCounterTextColor, defaultColor)
      } finally {
        recycle()
      }
    }
    orientation = HORIZONTAL
    gravity = Gravity.CENTER

    // The container height is set before the stars are added, so each star's MATCH_PARENT height
    // fills the height that the chosen size gives the container.
    applyTextStyles()
    addStarViews()
  }

  private fun addStarViews() {
    repeat(5) {
      val image = createImageView().apply {
        layoutParams = getDefaultLayoutParams()
      }
      starsContainer.addView(image)
    }
  }

  private fun createImageView(): ImageView {
    return ImageView(context).apply {
      setBackgroundResource(DrawableIds.ic_star_variant_empty)
      setImageResource(DrawableIds.rating_star_variant)
      // Each star starts at level 0, with the empty-star background set behind the rating
      // drawable.
      drawable.level = 0
      adjustViewBounds = true
      scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
  }

  private fun getDefaultLayoutParams() = ViewGroup.MarginLayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.MATCH_PARENT
  ).apply {
    // Each of the five stars gets a 2dp end margin, including the last one.
    marginEnd = resources.getDimensionPixelSize(DesignDimens.margin_2dp)
  }

  private fun applyTextStyles() {
    starsContainer.layoutParams.height = resources.getDimensionPixelSize(size.ratingLayoutRes)
    ratingTextView.setTextSizeDimen(size.textSizeRes)
    ratingTextView.setVisibleOrGone(showReviewCount)
    ratingTextView.setTextColor(ratingCounterTextColor)
  }

  var viewData: OffersRatingBarViewData? = null
    set(value) {
      field = value
      value?.let(::bindViewData)
    }

  private fun bindViewData(data: OffersRatingBarViewData) {
    setupOrientation(data.orientation)
    ratingTextView.text = data.ratingText
    setStars(data.overallRating)
  }

  // Relies on starsContainer holding exactly the five images from addStarViews, in order. A
  // missing child would make getChildAt return null and the cast fail.
  private fun setStars(rating: Double) {
    repeat(5) { index ->
      // Each star's fill level follows the part of the rating left for it
      val starRating = rating - index
      val imageView = starsContainer.getChildAt(index) as ImageView

      // For example, a rating of 3.5 gives star 3 a starRating of 0.5 and so level 5000. Star 0
      // gets 35000 and star 4 gets −5000, because levels outside 0 to 10000 are passed through
      // unclamped.
      imageView.drawable.level = (10000 * starRating).toInt()
    }
  }

  private fun setupOrientation(orientation: OfferOrientation) {
    val newOrientation = when (orientation) {
      OfferOrientation.HORIZONTAL -> LinearLayout.HORIZONTAL
      OfferOrientation.VERTICAL -> LinearLayout.VERTICAL
    }
    // Overrides the HORIZONTAL orientation set in init each time viewData is bound.
    setOrientation(newOrientation)
  }

  enum class Size(
    @DimenRes val ratingLayoutRes: Int,
    @DimenRes val textSizeRes: Int
  ) {
    SMALL(DesignDimens.offers_card_rating_small, DesignDimens.text_size_10sp),
    MEDIUM(DesignDimens.offers_card_rating_medium, DesignDimens.text_size_12sp),
    REGULAR(DesignDimens.offers_card_rating_regular, DesignDimens.text_size_14sp);

    companion object {
      /**
       * Ordinals map to SMALL 0, MEDIUM 1 and REGULAR 2. Any other value throws
       * ArrayIndexOutOfBoundsException.
       */
      fun fromOrdinal(sizeOrdinal: Int): Size = values()[sizeOrdinal]
    }
  }
}
