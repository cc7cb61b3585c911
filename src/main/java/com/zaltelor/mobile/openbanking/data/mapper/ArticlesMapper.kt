/*
 * Converts an articles section DTO into the dashboard model by mapping each of the five article
 * brackets (zero, first, second, third, completed) separately. Every bracket goes through the same
 * field-by-field conversion, so a change to ArticlesData must be repeated in all five blocks.
 */
package com.zaltelor.mobile.openbanking.data.mapper

import com.zaltelor.mobile.openbanking.dashboard.model.ArticleBracketsData
import com.zaltelor.mobile.openbanking.dashboard.model.ArticlesData
import com.zaltelor.mobile.openbanking.dashboard.model.ArticlesSectionData
import com.zaltelor.mobile.openbanking.dashboard3.ArticlesSectionDto

class ArticlesMapper {
    /**
     * The brackets object may be null; the safe call then yields null for each bracket, and
     * orEmpty turns that into an empty list, so the result always holds five lists, possibly
     * empty.
     */
    fun mapArticles(dto: ArticlesSectionDto): ArticlesSectionData {
        return ArticlesSectionData(
            brackets = ArticleBracketsData(
                zero = dto.brackets?.zero.orEmpty().map {
                    // Each null text field on an article becomes an empty string, so ArticlesData
                    // never holds null for title, subtitle, description, uniqueId, imageUrl or
                    // ctaUrl.
                    ArticlesData(
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle.orEmpty(),
                        description = it.description.orEmpty(),
                        uniqueId = it.uniqueId.orEmpty(),
                        imageUrl = it.imageUrl.orEmpty(),
                        ctaUrl = it.ctaUrl.orEmpty()
                    )
                },
                first = dto.brackets?.first.orEmpty().map {
                    // Same conversion as the zero bracket; items keep their order from the DTO
                    // list.
                    ArticlesData(
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle.orEmpty(),
                        description = it.description.orEmpty(),
                        uniqueId = it.uniqueId.orEmpty(),
                        imageUrl = it.imageUrl.orEmpty(),
                        ctaUrl = it.ctaUrl.orEmpty()
                    )
                },
                second = dto.brackets?.second.orEmpty().map {
                    // Same conversion, applied to the second bracket's articles.
                    ArticlesData(
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle.orEmpty(),
                        description = it.description.orEmpty(),
                        uniqueId = it.uniqueId.orEmpty(),
                        imageUrl = it.imageUrl.orEmpty(),
                        ctaUrl = it.ctaUrl.orEmpty()
                    )
                },
                third = dto.brackets?.third.orEmpty().map {
                    // Same conversion, applied to the third bracket's articles.
                    ArticlesData(
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle.orEmpty(),
                        description = it.description.orEmpty(),
                        uniqueId = it.uniqueId.orEmpty(),
                        imageUrl = it.imageUrl.orEmpty(),
                        ctaUrl = it.ctaUrl.orEmpty()
                    )
                },
                completed = dto.brackets?.completed.orEmpty().map {
                    // Same conversion for the completed bracket; an absent list here just gives no
                    // completed articles.
                    ArticlesData(
                        title = it.title.orEmpty(),
                        subtitle = it.subtitle.orEmpty(),
                        description = it.description.orEmpty(),
                        uniqueId = it.uniqueId.orEmpty(),
                        imageUrl = it.imageUrl.orEmpty(),
                        ctaUrl = it.ctaUrl.orEmpty()
                    )
                }
            )
        )
    }
}
