/*
 * Flattens NextBestActionsData into one ordered list of view-data components. A screen header
 * built from the body comes first. Then each section adds a section header, followed by one
 * component for each of its content items. Card contents become CardViewData, with their CTA
 * converted by the injected CtaViewDataMapper. Carousel contents become CarouselViewData, whose
 * slides are built directly as carousel items with their own CTA view data. Every CTA records the
 * zero-based section index and the zero-based row or slide index it came from.
 */
package com.zaltelor.mobile.nextbestaction.mapper

import com.zaltelor.mobile.design.carousel.CarouselItemViewData
import com.zaltelor.mobile.design.carousel.ImageSource
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.nextbestaction.viewdata.CardViewData
import com.zaltelor.mobile.nextbestaction.viewdata.CarouselViewData
import com.zaltelor.mobile.nextbestaction.viewdata.ComponentViewData
import com.zaltelor.mobile.nextbestaction.viewdata.NextBestActionsCtaViewData
import com.zaltelor.mobile.nextbestaction.viewdata.NextBestActionsViewData
import com.zaltelor.mobile.nextbestaction.viewdata.ScreenHeaderViewData
import com.zaltelor.mobile.nextbestaction.viewdata.SectionHeaderViewData
import com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper
import com.zaltelor.mobile.offers.nextbestactions.domain.data.NextBestActionCarouselContentData
import com.zaltelor.mobile.offers.nextbestactions.domain.data.NextBestActionCardContentData
import com.zaltelor.mobile.offers.nextbestactions.domain.data.NextBestActionSectionData
import com.zaltelor.mobile.offers.nextbestactions.domain.data.NextBestActionsData

class NextBestActionsMapperImpl(
    private val ctaViewDataMapper: CtaViewDataMapper
) : NextBestActionsMapper {
    override fun map(data: NextBestActionsData): NextBestActionsViewData = NextBestActionsViewData(
        title = data.title,
        components = mapComponents(data.body, data.sections)
    )

    private fun mapComponents(
        body: String,
        sections: List<NextBestActionSectionData>
    ): List<ComponentViewData> = buildList {
        // The screen header is always added first, so the list has at least one entry even when
        // there are no sections.
        add(ScreenHeaderViewData(body))

        sections.forEachIndexed { sectionIndex, section ->
            add(SectionHeaderViewData(section.overline, section.title))

            // Because the result of the when is passed to add, the compiler requires these
            // branches to cover every content type, so a new content kind needs a branch here.
            section.contents.forEachIndexed { rowIndex, content ->
                when (content) {
                    is NextBestActionCardContentData -> mapCardViewData(content, sectionIndex, rowIndex)

                    is NextBestActionCarouselContentData -> mapCarousel(content, sectionIndex)
                }.let(::add)
            }
        }
    }

    /**
     * rowIndex is not passed on: each slide's row position is its index within the carousel, so
     * every carousel's slides start again at 0.
     */
    private fun mapCarousel(carousel: NextBestActionCarouselContentData, sectionIndex: Int) = CarouselViewData(
        carousel.slides.mapIndexed { index, item -> createCtaItem(item, sectionIndex, index) }
    )

    /**
     * The row position counts every content item in the section, carousels included: a card after
     * a carousel in section 1 gets section 1, row 1.
     */
    private fun mapCardViewData(
        card: NextBestActionCardContentData,
        sectionIndex: Int,
        rowIndex: Int
    ): CardViewData = CardViewData(
        overline = card.overline,
        title = card.title,
        description = card.description,
        imageUrl = card.imageUrl,
        cta = ctaViewDataMapper.toCtaViewData(card.cta),
        ctaSectionPosition = sectionIndex,
        ctaRowPosition = rowIndex
    )

    /**
     * The id is the title's hash code, so slides with equal titles share an id. A null overline
     * becomes an empty subtitle, the CTA has no icon, and its type string is parsed by
     * CtaType.fromString.
     */
    private fun createCtaItem(
        card: NextBestActionCardContentData,
        sectionIndex: Int,
        rowIndex: Int
    ): CarouselItemViewData<NextBestActionsCtaViewData> = CarouselItemViewData(
        id = card.title.hashCode().toString(),
        image = ImageSource.RemoteImageSource(card.imageUrl),
        subTitle = card.overline.orEmpty(),
        title = card.title,
        description = card.description,
        cta = NextBestActionsCtaViewData(
            text = card.cta.title,
            icon = null,
            ctaType = CtaType.fromString(card.cta.ctaType),
            url = card.cta.url,
            ctaSectionPosition = sectionIndex,
            ctaRowPosition = rowIndex
        )
    )
}
