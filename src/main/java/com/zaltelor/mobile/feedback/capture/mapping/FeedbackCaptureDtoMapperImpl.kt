/*
 * Turns the questionnaire DTO tree into the feedback capture model. dtoToData maps each form, each
 * form maps its metadata and pages, and mapPage dispatches on the page's DTO subtype to one
 * builder per page kind. Builders copy plain fields as they are, map nested CTAs and options
 * through small helpers, and keep optional parts null through safe calls. The class has no fields,
 * so no state carries over between calls.
 */
package com.zaltelor.mobile.feedback.capture.mapping

import com.zaltelor.mobile.feedback.capture.model.CategoryRatingCtaData
import com.zaltelor.mobile.feedback.capture.model.FeedbackCapturePageCategoryRatingData
import com.zaltelor.mobile.feedback.capture.model.FeedbackCaptureData
import com.zaltelor.mobile.feedback.capture.model.FeedbackCaptureFormData
import com.zaltelor.mobile.feedback.capture.model.FeedbackCaptureMetaDataData
import com.zaltelor.mobile.feedback.capture.model.FeedbackCapturePage
import com.zaltelor.mobile.feedback.capture.model.HeroRatingCtaData
import com.zaltelor.mobile.feedback.capture.model.FeedbackCapturePageHeroRatingData
import com.zaltelor.mobile.feedback.capture.model.FeedbackCapturePageFeedbackMultiSelectData
import com.zaltelor.mobile.feedback.capture.model.MultipleChoiceOptionData
import com.zaltelor.mobile.feedback.capture.model.MultipleChoiceOptionFreeTextData
import com.zaltelor.mobile.feedback.capture.model.ScreenCtaData
import com.zaltelor.mobile.feedback.capture.model.FeedbackCapturePageThanksData
import com.zaltelor.mobile.questionnaire.dto.CategoryRatingCtaDto
import com.zaltelor.mobile.questionnaire.dto.FeedbackCaptureDto
import com.zaltelor.mobile.questionnaire.dto.FeedbackCaptureFormDto
import com.zaltelor.mobile.questionnaire.dto.FeedbackCaptureMetaDataDto
import com.zaltelor.mobile.questionnaire.dto.FeedbackCapturePage as FeedbackCapturePageDto
import com.zaltelor.mobile.questionnaire.dto.FeedbackCapturePageCategoryRatingDto
import com.zaltelor.mobile.questionnaire.dto.FeedbackCapturePageFeedbackMultiSelectDto
import com.zaltelor.mobile.questionnaire.dto.FeedbackCapturePageHeroRatingDto
import com.zaltelor.mobile.questionnaire.dto.FeedbackCapturePageThanksDto
import com.zaltelor.mobile.questionnaire.dto.HeroRatingCtaDto
import com.zaltelor.mobile.questionnaire.dto.MultipleChoiceOptionDto
import com.zaltelor.mobile.questionnaire.dto.MultipleChoiceOptionFreeTextDto
import com.zaltelor.mobile.questionnaire.dto.ScreenCtaDto

class FeedbackCaptureDtoMapperImpl : FeedbackCaptureDtoMapper {

    /**
     * Forms keep their list order, and an empty form list gives an empty result; for example forms
     * A and B, where B's questions are hero, null and thanks, give two forms with B holding two
     * pages.
     */
    override fun dtoToData(dto: FeedbackCaptureDto): FeedbackCaptureData =
        FeedbackCaptureData(feedbackCapture = dto.feedbackCapture.map { it.mapForm() })

    /**
     * The when has no else branch, so it compiles only while it names every subtype of the page
     * DTO; a new page DTO kind needs a branch here and a matching model class.
     */
    private fun FeedbackCapturePageDto.mapPage(): FeedbackCapturePage = when (this) {
        is FeedbackCapturePageHeroRatingDto -> mapHeroRatingPage()
        is FeedbackCapturePageCategoryRatingDto -> mapCategoryRatingPage()
        is FeedbackCapturePageFeedbackMultiSelectDto -> mapMultiSelectPage()
        is FeedbackCapturePageThanksDto -> mapThanksPage()
    }

    /**
     * Copies the four fields one to one, passing destinationId through into a model field that
     * allows null.
     */
    private fun CategoryRatingCtaDto.mapCategoryRatingCta(): CategoryRatingCtaData =
        CategoryRatingCtaData(
            id = id,
            accessibilityLabel = accessibilityLabel,
            imageUrl = imageUrl,
            destinationId = destinationId
        )

    /**
     * Question order is preserved, since it is the order pages are shown in; pages of an unknown
     * type come as null from the page deserializer and are left out.
     */
    private fun FeedbackCaptureFormDto.mapForm(): FeedbackCaptureFormData =
        FeedbackCaptureFormData(
            formId = formId,
            metaData = metaData.mapMetaData(),
            questions = questions.mapNotNull { page -> page?.mapPage() }
        )

    /**
     * Copies account category and issuer without checks.
     */
    private fun FeedbackCaptureMetaDataDto.mapMetaData(): FeedbackCaptureMetaDataData =
        FeedbackCaptureMetaDataData(accountCategory = accountCategory, issuer = issuer)

    /**
     * Both rating CTAs are required and mapped; a missing skip CTA stays null, and the analytics
     * map is passed on as is, null included.
     */
    private fun FeedbackCapturePageCategoryRatingDto.mapCategoryRatingPage(): FeedbackCapturePageCategoryRatingData =
        FeedbackCapturePageCategoryRatingData(
            id = id,
            imageUrl = imageUrl,
            richTitle = richTitle,
            positiveCta = positiveCta.mapCategoryRatingCta(),
            negativeCta = negativeCta.mapCategoryRatingCta(),
            skipCta = skipCta?.mapSimpleCta(),
            analyticsMetaData = analyticsMetaData
        )

    /**
     * Options keep their DTO order, an option without free text keeps freeText null, and an absent
     * CTA stays null.
     */
    private fun FeedbackCapturePageFeedbackMultiSelectDto.mapMultiSelectPage(): FeedbackCapturePageFeedbackMultiSelectData =
        FeedbackCapturePageFeedbackMultiSelectData(
            id = id,
            theme = theme,
            cta = cta?.mapSimpleCta(),
            analyticsMetaData = analyticsMetaData,
            imageUrl = imageUrl,
            questionTitle = questionTitle,
            description = description,
            options = options.map { option -> option.mapOption() }
        )

    /**
     * Unlike the category page there is no skip CTA, and the analytics map goes into a non-null
     * model field.
     */
    private fun FeedbackCapturePageHeroRatingDto.mapHeroRatingPage(): FeedbackCapturePageHeroRatingData =
        FeedbackCapturePageHeroRatingData(
            id = id,
            imageUrl = imageUrl,
            richTitle = richTitle,
            description = description,
            positiveCta = positiveCta.mapRatingCta(),
            negativeCta = negativeCta.mapRatingCta(),
            analyticsMetaData = analyticsMetaData
        )

    /**
     * Only the CTA is optional here; the other fields are copied as they are.
     */
    private fun FeedbackCapturePageThanksDto.mapThanksPage(): FeedbackCapturePageThanksData =
        FeedbackCapturePageThanksData(
            id = id,
            imageUrl = imageUrl,
            richTitle = richTitle,
            description = description,
            cta = cta?.mapSimpleCta()
        )

    /**
     * Same fields as the category rating CTA, but mapped to a separate type, so hero and category
     * pages cannot swap CTAs.
     */
    private fun HeroRatingCtaDto.mapRatingCta(): HeroRatingCtaData =
        HeroRatingCtaData(
            id = id,
            accessibilityLabel = accessibilityLabel,
            imageUrl = imageUrl,
            destinationId = destinationId
        )

    /**
     * Maps the nested free-text part only when the option has one.
     */
    private fun MultipleChoiceOptionDto.mapOption(): MultipleChoiceOptionData =
        MultipleChoiceOptionData(
            id = id,
            imageUrl = imageUrl,
            label = label,
            freeText = freeText?.mapImage()
        )

    /**
     * Carries over only the placeholder.
     */
    private fun MultipleChoiceOptionFreeTextDto.mapImage(): MultipleChoiceOptionFreeTextData =
        MultipleChoiceOptionFreeTextData(
            placeholder = placeholder
        )

    /**
     * Shared by the skip CTA of category rating pages and the cta of multi-select and thanks
     * pages.
     */
    private fun ScreenCtaDto.mapSimpleCta(): ScreenCtaData =
        ScreenCtaData(
            label = label,
            destinationId = destinationId
        )
}
