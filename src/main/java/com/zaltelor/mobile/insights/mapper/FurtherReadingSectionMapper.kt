/*
 * Chooses which bracket of further-reading articles to show for a day count and maps each article
 * in it to a carousel card. mapArticles picks one of five private helpers. Each helper reads one
 * list of ArticlesSectionData.brackets and passes every entry, in list order, through
 * ArticleViewDataMapper. An empty bracket list gives a carousel with no items.
 */
package com.zaltelor.mobile.insights.mapper

import com.zaltelor.mobile.openbanking.dashboard.model.ArticlesSectionData
import com.zaltelor.mobile.safetybuffer.detail.CarouselViewData

public class FurtherReadingSectionMapper(
  private val articleViewDataMapper: ArticleViewDataMapper
) {
  private fun mapOverNinetyArticles(articleSectionData: ArticlesSectionData): CarouselViewData =
      CarouselViewData(
    items = articleSectionData.brackets.completed
            .map {
              articleViewDataMapper.map(it)
            }
  )

  private fun mapUpToThirtyArticles(articleSectionData: ArticlesSectionData): CarouselViewData =
      CarouselViewData(
    items = articleSectionData.brackets.first
            .map {
              articleViewDataMapper.map(it)
            }
  )

  private fun mapUpToSixtyArticles(articleSectionData: ArticlesSectionData): CarouselViewData =
      CarouselViewData(
    items = articleSectionData.brackets.second
            .map {
              articleViewDataMapper.map(it)
            }
  )

  private fun mapUpToNinetyArticles(articleSectionData: ArticlesSectionData): CarouselViewData =
      CarouselViewData(
    items = articleSectionData.brackets.third
            .map {
              articleViewDataMapper.map(it)
            }
  )

  private fun mapZeroBracketArticles(articleSectionData: ArticlesSectionData): CarouselViewData =
      CarouselViewData(
    items = articleSectionData.brackets.zero
            .map {
              articleViewDataMapper.map(it)
            }
  )

  public fun mapArticles(
    articleSectionData: ArticlesSectionData,
    days: Int
  ): CarouselViewData {
    // Branches are tested top to bottom, so each upper bound is inclusive. For example, 0 picks
    // zero, 30 picks first, 31 picks second, 90 picks third and 91 picks completed. A negative day
    // count matches days <= 30, so it gets the first bracket.
    return when {
      (days == 0) -> mapZeroBracketArticles(articleSectionData)
      (days <= 30) -> mapUpToThirtyArticles(articleSectionData)
      (days <= 60) -> mapUpToSixtyArticles(articleSectionData)
      (days <= 90) -> mapUpToNinetyArticles(articleSectionData)
      (days > 90) -> mapOverNinetyArticles(articleSectionData)
      else -> mapZeroBracketArticles(articleSectionData)
    }
  }
}
