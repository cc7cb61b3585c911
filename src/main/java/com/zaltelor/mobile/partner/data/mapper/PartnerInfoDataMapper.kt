/*
 * Turns a PartnerInfoDto tree into PartnerInfoData. toPartnerInfo builds the top level, and
 * private extension converters handle the subsections, the optional additional info and their list
 * entries. Fields read with !! must be present, so one missing required field throws
 * NullPointerException and fails the whole conversion, and with it the calling map. The class
 * keeps no state.
 */
package com.zaltelor.mobile.partner.data.mapper

import com.zaltelor.mobile.content.model.FeatureListWithDescriptionData
import com.zaltelor.mobile.content.model.FeatureListWithIconLabelPairsData
import com.zaltelor.mobile.content.model.PartnerAdditionalInfoData
import com.zaltelor.mobile.content.model.PartnerInfoData
import com.zaltelor.mobile.content.model.PartnerInfoSubsectionData
import com.zaltelor.mobile.content.model.PartnerInfoSubsectionListData
import com.zaltelor.mobile.offers.dto.FeatureListWithDescriptionDto
import com.zaltelor.mobile.offers.dto.FeatureListWithIconLabelPairsDto
import com.zaltelor.mobile.offers.dto.PartnerAdditionalInfoDto
import com.zaltelor.mobile.offers.dto.PartnerInfoDto
import com.zaltelor.mobile.offers.dto.PartnerInfoSubsectionDto
import com.zaltelor.mobile.offers.dto.PartnerInfoSubsectionListDto

/**
 * CtaPartnerMapper calls this through the PartnerInfoMapper interface, once for each partner entry
 * in a response.
 */
class PartnerInfoDataMapper : PartnerInfoMapper {

    /**
     * header and subsections are required, and additionalInfo is converted only when present.
     */
    override fun toPartnerInfo(dto: PartnerInfoDto): PartnerInfoData {
        return PartnerInfoData(
            header = dto.header!!,
            ctaLabel = dto.ctaLabel,
            subsections = dto.subsections!!.map { it.toSection() },
            additionalInfo = dto.additionalInfo?.toSteps()
        )
    }

    /**
     * Each of the two feature lists is optional and converted on its own. additionalDetailsType is
     * copied without any check against which list is filled.
     */
    private fun PartnerAdditionalInfoDto.toSteps(): PartnerAdditionalInfoData {
        return PartnerAdditionalInfoData(
            header = header!!,
            additionalDetailsType = additionalDetailsType!!,
            featureListWithDescription = featureListWithDescription?.map { it.toStep() },
            featureListWithIconLabelPairs = featureListWithIconLabelPairs?.map { it.toOption() }
        )
    }

    private fun FeatureListWithDescriptionDto.toStep(): FeatureListWithDescriptionData {
        return FeatureListWithDescriptionData(
            imageUrl = imageUrl!!,
            title = title!!,
            description = description!!
        )
    }

    private fun FeatureListWithIconLabelPairsDto.toOption(): FeatureListWithIconLabelPairsData {
        return FeatureListWithIconLabelPairsData(
            title = title!!,
            description = description,
            list = list!!.map { it.toChoice() }
        )
    }

    private fun PartnerInfoSubsectionDto.toSection(): PartnerInfoSubsectionData {
        return PartnerInfoSubsectionData(
            title = title,
            description = description,
            list = list!!.map { it.toChoice() },
            listType = listType!!
        )
    }

    /**
     * Subsection lists and icon-label lists both use this converter, and both imageUrl and label
     * are required.
     */
    private fun PartnerInfoSubsectionListDto.toChoice(): PartnerInfoSubsectionListData {
        return PartnerInfoSubsectionListData(
            imageUrl = imageUrl!!,
            label = label!!
        )
    }
}
