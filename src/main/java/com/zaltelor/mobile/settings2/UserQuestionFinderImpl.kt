/*
 * Finds one personal detail field by id among the user questions from AccountRepository, each
 * section mapped with PersonalDetailsMapper. When nothing matches, the Single fails with
 * UserQuestionNotFound.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import com.zaltelor.mobile.account.api.domain.model.QuizProperties
import com.zaltelor.mobile.account.api.domain.model.ValueProperties
import com.zaltelor.mobile.account.api.repository.AccountRepository
import io.reactivex.Single

internal class UserQuestionFinderImpl(
    private val accountRepository: AccountRepository,
    private val mapper: PersonalDetailsMapper
) : UserQuestionFinder {

    override fun findQuestion(id: String): Single<PersonalDetailField> =
        accountRepository.getUserQuestions()
            .map {
                // A null questions list is treated as empty, and sections that map to null are
                // dropped. An empty result then fails with UserQuestionNotFound.
                it.questions.orEmpty().mapNotNull { questionsSection ->
                    mapper.mapSection(questionsSection)
                }
            }
            .map { personalDetailFields ->
                findInQuestions(personalDetailFields, id) ?: throw UserQuestionNotFound(id)
            }

    // Looks at top-level questions first, then at the ones nested inside quizzes.
    private fun findInQuestions(
        personalDetailFields: List<PersonalDetailField>,
        id: String
    ): PersonalDetailField? =
        personalDetailFields
            .firstOrNull { it.properties is ValueProperties && it.properties.id == id }
            ?: findInQuizProperties(personalDetailFields, id)

    /**
     * Searches only one level down. The questions of each QuizProperties field are flattened in
     * list order, and the first ValueProperties with the id wins. A duplicate id later in the list
     * is therefore never returned.
     */
    private fun findInQuizProperties(
        personalDetailFields: List<PersonalDetailField>,
        id: String
    ): PersonalDetailField? =
        personalDetailFields
            .filter { it.properties is QuizProperties }
            .flatMap { (it.properties as QuizProperties).questions }
            .firstOrNull { (it.properties as? ValueProperties)?.id == id }
}
