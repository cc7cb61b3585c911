/*
 * Converts partner info content data into presentation view data. mapPartnerInfo is the entry
 * point: it sends each subsection through mapSection and, when present, the additional info
 * through mapAdditionalInfo, which then maps its two feature lists. String type codes from the
 * content are turned into view types here, and unrecognised codes fall back to a default variant
 * instead of failing. The mapper holds no state between calls.
 */
package com.zaltelor.mobile.offers.details.mapping

import com.zaltelor.mobile.content.model.FeatureListWithDescriptionData
import com.zaltelor.mobile.content.model.FeatureListWithIconLabelPairsData
import com.zaltelor.mobile.content.model.PartnerAdditionalInfoData
import com.zaltelor.mobile.content.model.PartnerInfoData
import com.zaltelor.mobile.content.model.PartnerInfoSubsectionData
import com.zaltelor.mobile.content.model.PartnerInfoSubsectionListData
import com.zaltelor.mobile.offers.details.presentation.data.AdditionalDetailsType
import com.zaltelor.mobile.offers.details.presentation.data.FeatureListWithDescriptionViewData
import com.zaltelor.mobile.offers.details.presentation.data.FeatureListWithIconLabelPairsViewData
import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoAdditionalInfoViewData
import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoInlineComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoSubsectionIconLabelViewData
import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoSubsectionListViewData
import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoSubsectionLogoLabelViewData
import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoSubsectionViewData

/**
 * Overrides mapPartnerInfo with a narrower return type than the interface declares, so direct
 * callers get the inline component type without a cast.
 */
internal class PartnerInfoDataMapper : PartnerInfoMapper {

    private fun mapFeatureListWithDescription(featureList: FeatureListWithDescriptionData): FeatureListWithDescriptionViewData {
        return FeatureListWithDescriptionViewData(
            imageUrl = featureList.imageUrl,
            title = featureList.title,
            description = featureList.description
        )
    }

    /**
     * Each pair entry reuses mapSubsection, so icon-label pairs carry the same image URL and label
     * view data as subsection items.
     */
    private fun mapFeatureListWithIconLabelPairs(featureList: FeatureListWithIconLabelPairsData): FeatureListWithIconLabelPairsViewData {
        return FeatureListWithIconLabelPairsViewData(
            title = featureList.title,
            description = featureList.description,
            list = featureList.list.map { mapSubsection(it) }
        )
    }

    /**
     * The type string is matched exactly: only "FEATURE_LIST_WITH_ICON_LABEL_PAIRS" selects the
     * icon-label variant, and any other value falls back to FEATURE_LIST_WITH_DESCRIPTION. Both
     * feature lists are mapped whatever that type is, and a null list becomes an empty list rather
     * than null.
     */
    private fun mapAdditionalInfo(additionalInfo: PartnerAdditionalInfoData): PartnerInfoAdditionalInfoViewData {
        return PartnerInfoAdditionalInfoViewData(
            header = additionalInfo.header,
            additionalDetailsType = when (additionalInfo.additionalDetailsType) {
                "FEATURE_LIST_WITH_ICON_LABEL_PAIRS" -> AdditionalDetailsType.FEATURE_LIST_WITH_ICON_LABEL_PAIRS
                else -> AdditionalDetailsType.FEATURE_LIST_WITH_DESCRIPTION
            },
            featureListWithDescription = additionalInfo.featureListWithDescription?.map {
                mapFeatureListWithDescription(it)
            } ?: emptyList(),
            featureListWithIconLabelPairs = additionalInfo.featureListWithIconLabelPairs?.map {
                mapFeatureListWithIconLabelPairs(it)
            } ?: emptyList()
        )
    }

    /**
     * Shared by subsection lists and icon-label pair lists; only the image URL and label are
     * carried over.
     */
    private fun mapSubsection(subsectionList: PartnerInfoSubsectionListData): PartnerInfoSubsectionListViewData {
        return PartnerInfoSubsectionListViewData(
            imageUrl = subsectionList.imageUrl,
            label = subsectionList.label
        )
    }

    /**
     * Title, description and mapped items are built once and passed to whichever branch is taken.
     * Only the exact code "ICON_LIST" gives the icon-label subsection, so "LOGO_LIST" or a
     * lowercase "icon_list" both produce the logo-label subsection.
     */
    private fun mapSection(section: PartnerInfoSubsectionData): PartnerInfoSubsectionViewData {
        val title = section.title
        val description = section.description
        val list = section.list.map { mapSubsection(it) }
        return when (section.listType) {
            "ICON_LIST" -> PartnerInfoSubsectionIconLabelViewData(
                title = title,
                description = description,
                list = list
            )
            else -> PartnerInfoSubsectionLogoLabelViewData(
                title = title,
                description = description,
                list = list
            )
        }
    }

    /**
     * Subsections keep their input order. A missing additionalInfo stays null in the result,
     * unlike the feature lists inside it, which default to empty.
     */
    override fun mapPartnerInfo(data: PartnerInfoData): PartnerInfoInlineComponentViewData = PartnerInfoInlineComponentViewData(
        header = data.header,
        ctaLabel = data.ctaLabel,
        subsections = data.subsections.map { mapSection(it) },
        additionalInfo = data.additionalInfo?.let { mapAdditionalInfo(it) }
    )
}
