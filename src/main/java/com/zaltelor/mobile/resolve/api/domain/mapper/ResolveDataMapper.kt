/*
 * Converts network DTOs for lenders, lender content, referral journeys and diagnosis questions
 * into model objects. Public entry points hand each nested part to a private converter that copies
 * fields across, skips null list elements and turns some missing strings into empty ones. The
 * mapper holds no state, so its methods can be called in any order. A few fields are required, and
 * the mapping throws when they are null or empty.
 */
package com.zaltelor.mobile.resolve.api.domain.mapper

import com.zaltelor.mobile.core.repository.util.DataMappingError
import com.zaltelor.mobile.diagnosis.dto.ActionsDto
import com.zaltelor.mobile.diagnosis.dto.ArticleDto
import com.zaltelor.mobile.diagnosis.dto.CtaDto
import com.zaltelor.mobile.diagnosis.dto.DiagnosisAnswerDto
import com.zaltelor.mobile.diagnosis.dto.DiagnosisQuestionsDto
import com.zaltelor.mobile.diagnosis.dto.HelpArticlesDto
import com.zaltelor.mobile.diagnosis.dto.LenderContentDto
import com.zaltelor.mobile.diagnosis.dto.LenderDto
import com.zaltelor.mobile.diagnosis.dto.LendersDto
import com.zaltelor.mobile.diagnosis.dto.MissedPaymentContentDto
import com.zaltelor.mobile.diagnosis.dto.MissedPaymentTitlesDto
import com.zaltelor.mobile.diagnosis.dto.TullyDto
import com.zaltelor.mobile.lender.content.model.ActionsData
import com.zaltelor.mobile.lender.content.model.ArticleData
import com.zaltelor.mobile.lender.content.model.CtaData
import com.zaltelor.mobile.lender.content.model.CtaType
import com.zaltelor.mobile.lender.content.model.DiagnosisAnswerData
import com.zaltelor.mobile.lender.content.model.DiagnosisQuestionsData
import com.zaltelor.mobile.lender.content.model.HelpArticlesData
import com.zaltelor.mobile.lender.content.model.LenderContentData
import com.zaltelor.mobile.lender.content.model.LenderData
import com.zaltelor.mobile.lender.content.model.LenderWithContentData
import com.zaltelor.mobile.lender.content.model.LendersData
import com.zaltelor.mobile.lender.content.model.MissedPaymentData
import com.zaltelor.mobile.lender.content.model.MissedPaymentTitlesData
import com.zaltelor.mobile.lender.content.model.MissedPaymentsContentData
import com.zaltelor.mobile.lender.content.model.ReferralData
import com.zaltelor.mobile.resolve.missedpayments.dto.MissedPaymentDto

class ResolveDataMapper {

    /**
     * Maps the two DTOs separately, then merges them. Partner, name, logo and missed payments come
     * from the lender, while the missed-payment content, actions and help articles come from the
     * content DTO. The lender's contentId is mapped but is not carried into the result.
     */
    fun combineLenderWithContent(lenderDto: LenderDto, lenderContentDto: LenderContentDto): LenderWithContentData {
        val lenderData = dtoToLender(lenderDto)
        val lenderContentData = dtoToLenderContent(lenderContentDto)

        return LenderWithContentData(
            lenderData.partner,
            lenderData.lenderName,
            lenderData.lenderLogo,
            lenderData.missedPayments,
            lenderContentData.missedPaymentsContent,
            lenderContentData.actions,
            lenderContentData.helpArticles
        )
    }

    fun dtoToTullyJourney(dto: TullyDto): ReferralData {
        // The journey URL is required, and a null value throws NullPointerException here.
        return ReferralData(dto.externalJourneyUrl!!)
    }

    fun dtoToLenders(dto: LendersDto): LendersData {
        // A null lenders list gives an empty list instead of failing.
        return LendersData(dto.lenders.orEmpty().map { dtoToLender(it) })
    }

    /**
     * A null missedPayments list stays null, while null entries inside it are dropped, so a list
     * of a, null and b maps to two items.
     */
    private fun dtoToLender(dto: LenderDto): LenderData {
        return LenderData(
            dto.partner,
            dto.lenderName,
            dto.lenderLogo,
            dto.missedPayments?.mapNotNull { dtoToMissedPayment(it) },
            dto.contentId
        )
    }

    /**
     * A null DTO returns null, which lets mapNotNull filter it out.
     */
    private fun dtoToMissedPayment(dto: MissedPaymentDto?): MissedPaymentData? {
        return dto?.let {
            MissedPaymentData(
                it.accountNumber,
                it.accountType,
                it.lenderName,
                it.currentStatus,
                it.timeStamp,
                it.lenderLogo
            )
        }
    }

    /**
     * Each nested part is optional, and a part that is missing from the DTO becomes null in the
     * result.
     */
    fun dtoToLenderContent(dto: LenderContentDto): LenderContentData {
        return LenderContentData(
            dtoToMissedPaymentsContent(dto.missedPaymentsContent),
            dto.actions?.let { dtoToActions(it) },
            dtoToHelpArticles(dto.helpArticles)
        )
    }

    private fun dtoToMissedPaymentsContent(dto: MissedPaymentContentDto?): MissedPaymentsContentData? {
        return dto?.let {
            MissedPaymentsContentData(it.title, it.subTitle, dtoToMissedPaymentTitles(it.missedPaymentTitles))
        }
    }

    private fun dtoToMissedPaymentTitles(dto: MissedPaymentTitlesDto?): MissedPaymentTitlesData? {
        return dto?.let {
            MissedPaymentTitlesData(it.accountType, it.accountNumber, it.accountStatus)
        }
    }

    /**
     * A missing title becomes an empty string, while a null ctas list stays null.
     */
    private fun dtoToActions(dto: ActionsDto): ActionsData {
        return ActionsData(dto.title.orEmpty(), dto.ctas?.map { dtoToCta(it) })
    }

    /**
     * The type must be non-null and exactly match a CtaType constant name. A null type throws
     * NullPointerException, and unknown text throws IllegalArgumentException. The id is set from
     * the DTO's hashCode after construction.
     */
    private fun dtoToCta(dto: CtaDto): CtaData {
        return CtaData(dto.title.orEmpty(), CtaType.valueOf(dto.type!!), dto.value.orEmpty(), dto.typeLabel, dto.content ?: "")
            .apply { id = dto.hashCode() }
    }

    /**
     * Null article entries are skipped, while a null articles list stays null.
     */
    private fun dtoToHelpArticles(dto: HelpArticlesDto?): HelpArticlesData? {
        return dto?.let {
            HelpArticlesData(
                title = dto.title,
                articles = dto.articles?.mapNotNull { article -> dtoToArticles(article) }
            )
        }
    }

    /**
     * A null DTO gives null. The article's CTAs follow the same strict type rule as dtoToCta, and
     * the id comes from the article DTO's hashCode.
     */
    fun dtoToArticles(dto: ArticleDto?): ArticleData? {
        return dto?.let { article ->
            ArticleData(
                article.timeToRead,
                article.title,
                article.description,
                article.content,
                article.ctas?.map { cta -> dtoToCta(cta) },
                article.articleId,
                article.analyticsName
            ).apply { id = article.hashCode() }
        }
    }

    /**
     * Both lists are mapped first and then checked. A null list throws NullPointerException, and
     * an empty one throws DataMappingError. Reasons are checked before preferences, so an empty
     * reasons list with null preferences fails with the reasons error.
     */
    fun dtoToDiagnosisQuestions(dto: DiagnosisQuestionsDto): DiagnosisQuestionsData {
        return DiagnosisQuestionsData(
            dto.reasons?.map { dtoToDiagnosisAnswer(it) },
            dto.engagementPreferences?.map { dtoToDiagnosisAnswer(it) }
        ).also { diagnosisQuestionsData ->
            if (diagnosisQuestionsData.reasons!!.isEmpty()) {
                throw DataMappingError("Mapped diagnosis reasons are empty!")
            }
            if (diagnosisQuestionsData.engagementPreferences!!.isEmpty()) {
                throw DataMappingError("Mapped engagement preferences are empty!")
            }
        }
    }

    private fun dtoToDiagnosisAnswer(dto: DiagnosisAnswerDto): DiagnosisAnswerData {
        return DiagnosisAnswerData(dto.id, dto.text)
    }
}
