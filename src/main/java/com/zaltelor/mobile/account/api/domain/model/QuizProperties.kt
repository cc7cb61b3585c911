/*
 * Quiz field whose questions are nested PersonalDetailField entries, reusing the same field model.
 */
package com.zaltelor.mobile.account.api.domain.model

data class QuizProperties(
    override val id: String,
    val emptyValueHint: String?,
    val description: String?,
    val buttonText: String?,
    val questions: List<PersonalDetailField>,
    val thanksPage: ThanksPage?
) : ValueProperties() {
    /**
     * Always null; it is declared in the body, so the generated equals, hashCode and copy ignore
     * it.
     */
    override val value: String? = null

}
