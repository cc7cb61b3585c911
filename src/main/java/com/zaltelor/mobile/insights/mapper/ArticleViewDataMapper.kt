/*
 * Turns one ArticlesData into a carousel card whose call to action opens the article's ctaUrl. Id,
 * remote image URL, title, subtitle and description are copied straight from the article. Every
 * card gets the same localized further-reading label and a local web-link icon.
 */
package com.zaltelor.mobile.insights.mapper

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.design.carousel.CarouselItemViewData
import com.zaltelor.mobile.design.carousel.ImageSource
import com.zaltelor.mobile.drawable2.DrawableIds
import com.zaltelor.mobile.R.string as WaysToImproveStrings
import com.zaltelor.mobile.openbanking.dashboard.model.ArticlesData
import com.zaltelor.mobile.safetybuffer.detail.FurtherReadingCtaViewData

/**
 * The ResourceProvider is asked for the CTA label once per mapped article.
 */
public class ArticleViewDataMapper(
  private val resourceProvider: ResourceProvider
) {
  /**
   * Article title becomes the card's title and its subtitle the card's subTitle.
   */
  public fun map(article: ArticlesData): CarouselItemViewData<FurtherReadingCtaViewData> =
      CarouselItemViewData(
    id = article.uniqueId,
    image = ImageSource.RemoteImageSource(url = article.imageUrl),
    subTitle = article.subtitle,
    title = article.title,
    description = article.description,
    cta = FurtherReadingCtaViewData(
      text = resourceProvider.getString(WaysToImproveStrings.further_reading_cta), icon =
            ImageSource.LocalImageSource(resourceId = DrawableIds.ic_web_link), url =
            article.ctaUrl
    )
  )
}
