/*
 * Loads the user questions from AccountRepository and maps every section with
 * PersonalDetailsMapper. It returns all mapped fields without searching them.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import com.zaltelor.mobile.account.api.repository.AccountRepository
import io.reactivex.Single

internal class UserQuestionsSourceImpl(
    private val accountRepository: AccountRepository,
    private val mapper: PersonalDetailsMapper
) : UserQuestionsSource {

    override fun execute(): Single<List<PersonalDetailField>> = accountRepository.getUserQuestions()
        .map {
            // A null questions list yields an empty list, and sections mapped to null are left
            // out.
            it.questions.orEmpty().mapNotNull { questionsSection ->
                mapper.mapSection(questionsSection)
            }
        }
}
