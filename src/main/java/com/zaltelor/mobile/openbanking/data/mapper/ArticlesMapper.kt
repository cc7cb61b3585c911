package com.zaltelor.mobile.openbanking.data.mapper

import com.zaltelor.mobile.openbanking.dashboard.model.ArticleBracketsData
import com.zaltelor.mobile.openbanking.dashboard.model.ArticlesData
import com.zaltelor.mobile.openbanking.dashboard.model.ArticlesSectionData
import com.zaltelor.mobile.openbanking.dashboard3.ArticlesSectionDto

class ArticlesMapper {
    fun mapArticles(dto: ArticlesSectionDto): ArticlesSectionData {
        // Each of the five brackets is mapped on its own with the same six fields, so a bracket's
        // list keeps its order and length.
        return ArticlesSectionData(
            articles = ArticleBracketsData(
                zero = dto.brackets.zero.map {
                    // Articles are not moved between brackets or deduplicated; the same uniqueId
                    // may appear in more than one bracket.
                    ArticlesData(
                        title = it.title,
                        subtitle = it.subtitle,
                        description = it.description,
                        uniqueId = it.uniqueId,
                        imageUrl = it.imageUrl,
                        ctaUrl = it.ctaUrl
                    )
                },
                first = dto.brackets.first.map {
                    ArticlesData(
                        title = it.title,
                        subtitle = it.subtitle,
                        description = it.description,
                        uniqueId = it.uniqueId,
                        imageUrl = it.imageUrl,
                        ctaUrl = it.ctaUrl
                    )
                },
                second = dto.brackets.second.map {
                    ArticlesData(
                        title = it.title,
                        subtitle = it.subtitle,
                        description = it.description,
                        uniqueId = it.uniqueId,
                        imageUrl = it.imageUrl,
                        ctaUrl = it.ctaUrl
                    )
                },
                third = dto.brackets.third.map {
                    ArticlesData(
                        title = it.title,
                        subtitle = it.subtitle,
                        description = it.description,
                        uniqueId = it.uniqueId,
                        imageUrl = it.imageUrl,
                        ctaUrl = it.ctaUrl
                    )
                },
                completed = dto.brackets.completed.map {
                    // An empty completed list stays empty rather than falling back to another
                    // bracket.
                    ArticlesData(
                        title = it.title,
                        subtitle = it.subtitle,
                        description = it.description,
                        uniqueId = it.uniqueId,
                        imageUrl = it.imageUrl,
                        ctaUrl = it.ctaUrl
                    )
                }
            )
        )
    }
}
