package com.zaltelor.mobile.offers.nextbestaction.mapper

import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import com.zaltelor.mobile.offers.nextbestactions.domain.data.NextBestActionCardContentData
import com.zaltelor.mobile.offers.nextbestactions.domain.data.NextBestActionCarouselContentData
import com.zaltelor.mobile.offers.nextbestactions.domain.data.NextBestActionSectionData
import com.zaltelor.mobile.offers.nextbestactions.domain.data.NextBestActionsData
import com.zaltelor.mobile.offers.nextbestaction.dto.NextBestActionCardContentDto
import com.zaltelor.mobile.offers.nextbestaction.dto.NextBestActionCarouselContentDto
import com.zaltelor.mobile.offers.nextbestaction.dto.NextBestActionContentDto
import com.zaltelor.mobile.offers.nextbestaction.dto.NextBestActionSectionDto
import com.zaltelor.mobile.offers.nextbestaction.dto.NextBestActionsDto

internal class NextBestActionMapperImpl(
  private val ctaDataMapper: CtaDataMapper,
) : NextBestActionMapper {

  /**
   * Precondition: sections must be non-null, or the !! throws NullPointerException. An empty list
   * is fine and gives a result with no sections. A missing title or body becomes an empty
   * string.
   */
  override fun map(dto: NextBestActionsDto) = NextBestActionsData(
    title = dto.title.orEmpty(),
    body = dto.body.orEmpty(),
    sections = dto.sections!!.map(::mapSection),
  )

  /**
   * Precondition: contents must be non-null, as with sections. A missing overline or title becomes an empty string.
   */
  private fun mapSection(dto: NextBestActionSectionDto) = NextBestActionSectionData(
    overline = dto.overline.orEmpty(),
    title = dto.title.orEmpty(),
    contents = dto.contents!!.map(::mapContent),
  )

  /**
   * The when needs no else branch because NextBestActionContentDto is sealed. Adding a new
   * subclass makes this stop compiling until a branch is added for it.
   */
  private fun mapContent(dto: NextBestActionContentDto) = when (dto) {
    is NextBestActionCardContentDto -> mapCardContent(dto)
    is NextBestActionCarouselContentDto -> mapCarouselContent(dto)
  }

  /**
   * The overline is copied as is and may be null; a missing title, description or image URL
   * becomes an empty string. The cta is passed to ctaDataMapper, including when it is null.
   */
  private fun mapCardContent(dto: NextBestActionCardContentDto) = NextBestActionCardContentData(
    overline = dto.overline,
    title = dto.title.orEmpty(),
    description = dto.description.orEmpty(),
    cta = ctaDataMapper.mapToCtaData(dto.cta),
    imageUrl = dto.imageUrl.orEmpty(),
  )

  /**
   * Precondition: slides must be non-null. Each slide is mapped exactly like a standalone card, so
   * a carousel of three slides gives three card data objects in the same order.
   */
  private fun mapCarouselContent(dto: NextBestActionCarouselContentDto) = NextBestActionCarouselContentData(
    slides = dto.slides!!.map(::mapCardContent),
  )
}
