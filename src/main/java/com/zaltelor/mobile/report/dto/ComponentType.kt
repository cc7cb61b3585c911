/*
 * Maps the JSON componentType strings to enum constants, and pairs each constant with the DTO
 * class for that kind of component, so a type tag can be turned into the class to deserialise.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

enum class ComponentType(val componentClass: Class<*>?) {
    UNKNOWN(null),
    @SerializedName("text-component")
    TEXT(ReportContentTextComponentDto::class.java),
    @SerializedName("carousel-component")
    CAROUSEL(ReportContentCarouselComponentDto::class.java),
    @SerializedName("info-box-component")
    INFO_BOX(ReportContentInfoBoxComponentDto::class.java),
    @SerializedName("primary-cta-component")
    PRIMARY_CTA(ReportContentPrimaryCtaComponentDto::class.java),
    @SerializedName("secondary-cta-component")
    SECONDARY_CTA(ReportContentSecondaryCtaComponentDto::class.java),
    @SerializedName("tertiary-cta-component")
    TERTIARY_CTA(ReportContentTertiaryCtaComponentDto::class.java),
    @SerializedName("action-box-component")
    ACTION_BOX(ReportContentActionBoxComponentDto::class.java),
    @SerializedName("dispute-component")
    DISPUTE(ReportContentDisputeComponentDto::class.java),
    @SerializedName("cross-sell-component")
    CROSS_SELL(ReportContentCrossSellComponentDto::class.java),
    @SerializedName("list-component")
    LIST(ReportContentListComponentDto::class.java)
}
