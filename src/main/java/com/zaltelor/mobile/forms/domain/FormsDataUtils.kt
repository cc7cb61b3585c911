package com.zaltelor.mobile.forms.domain

import com.zaltelor.mobile.forms.serializers.FileUploadSubmission
import com.zaltelor.mobile.forms.serializers.FormSubmission
import com.zaltelor.mobile.forms.ui.FormsAnswer
import javax.inject.Inject

/**
 * Stateless helpers that build a submission from a form and return updated copies of a form; no
 * method mutates the form passed in.
 */
class FormsDataUtils @Inject constructor() {

    private val uuidCharacterLength = 36

    /**
     * Maps a form file upload to an id to a list of file upload submissions.
     */
    private fun mapFileUploadInputToId(
        fileUploaded: FormQuestionFileUpload
    ): Pair<String, List<FileUploadSubmission>> = fileUploaded.run {
        Pair(
            first = id,
            second = input.map { FileUploadSubmission(uuid = it.uuid, mediaType = it.mediaType, filename = it.filename) }
        )
    }

    /**
     * Keeps only the first 36 characters of the form id, the length of a UUID, dropping anything
     * appended after it. An id shorter than 36 is returned whole.
     */
    private fun removeUniqueIdentifier(
        formId: String
    ): String = formId.take(uuidCharacterLength)

    fun getFormResults(
        form: Form
    ): FormSubmission =
        form.run {

            // Hidden elements are skipped, so their answers never reach the submission.
            val questionsMap = elements.asSequence()
                .filterNot { it.visibility is ValidationResult.Hidden }
                .mapNotNull {
                    // Order matters: search and file-upload questions are matched before the
                    // general question case so they get their own value shapes.
                    when {
                        it is FormQuestionSearch && it.input != null -> it.id to com.zaltelor.mobile.forms.serializers.NameValuePair(it.input!!.id, it.input!!.label)
                        it is FormQuestionFileUpload -> mapFileUploadInputToId(it)
                        it is FormElementQuestion && it.input != null -> it.id to it.input
                        // A table submits only the ids of its rows.
                        it is FormTableElement -> it.id to it.rows.map { row -> row.id }
                        else -> null
                    }
                }.toMap()

            FormSubmission(removeUniqueIdentifier(id), questionsMap)
        }

    /**
     * Updates the form with the given answer to the question with the given id.
     * If the question is not found, the form is returned unchanged.
     */
    fun updateFormWithAnswer(
        form: Form,
        answer: FormsAnswer
    ): Form = form.run {
        val mutableList = elements.toMutableList()
        // Every question with a matching id is replaced, not just the first.
        elements.forEachIndexed { index, formElement ->
            when {
                formElement is FormElementQuestion && formElement.id == answer.questionId ->
                    mutableList[index] = formElement.copy(input = answer.value)
            }
        }

        copy(elements = mutableList)
    }

    /**
     * Removes the item with the given id from the form.
     * If the item is not found, the form is returned unchanged.
     * If the item is found, the form is returned with the item removed.
     */
    fun updateFormWithRemovedItem(
        form: Form,
        id: String
    ): Form = form.run {
        val mutableList = elements.toMutableList()

        // A matching row is removed from every table that holds it; rows are looked up in the
        // unchanged element, so one row index stays valid.
        elements.forEachIndexed { index, formElement ->
            when {
                formElement is FormTableElement -> {
                    formElement.rows.forEachIndexed { rowIndex, formTableItem ->
                        when {
                            formTableItem.id == id -> {
                                val rows = formElement.rows.toMutableList().also {
                                    it.removeAt(rowIndex)
                                }

                                mutableList[index] = formElement.copy(rows = rows)
                            }
                        }
                    }
                }
            }
        }

        copy(elements = mutableList)
    }

    /**
     * Changes the collapsed state of the table with the given id to the given collapsed value.
     * If the id is found, the form is returned with the collapsed value set to the given value.
     */
    fun updateFormWithTableCollapsedState(
        form: Form,
        id: String,
        collapsed: Boolean
    ): Form = form.run {
        val elementsMutableList = elements.toMutableList()
        // The id must belong to a table element: a missing id gives index -1 and the lookup
        // throws, and a non-table element fails the cast.
        val tableIndex = elementsMutableList.indexOfFirst { it.id == id }
        val table = elements[tableIndex] as FormTableElement

        elementsMutableList[tableIndex] = table.copy(isCollapsed = collapsed)

        copy(elements = elementsMutableList)
    }
}
