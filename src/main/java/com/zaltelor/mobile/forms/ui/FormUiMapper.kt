/*
 * Turns a domain Form into the UiForm that the screen renders, mapping each visible domain element
 * to the UI element type of the same shape. toFormPage is the entry point. It drops elements whose
 * visibility is Hidden and maps the rest through toFormItem. It then sets the loading flag on
 * every button from the page's validity and the caller's canSubmit. Private extension helpers
 * convert nested data such as option lists, uploaded files with their upload states, and table
 * rows. The dropdown helper prepends a default choice whose label comes from the injected
 * ResourceProvider.
 */
package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.forms.domain.FileUploadState
import com.zaltelor.mobile.forms.domain.Form
import com.zaltelor.mobile.forms.domain.FormAcceptDocument
import com.zaltelor.mobile.forms.domain.FormButtonElement
import com.zaltelor.mobile.forms.domain.FormDoubleNumberQuestion
import com.zaltelor.mobile.forms.domain.FormElement
import com.zaltelor.mobile.forms.domain.FormHeroImageElement
import com.zaltelor.mobile.forms.domain.FormIconTableRow
import com.zaltelor.mobile.forms.domain.FormImageTableRow
import com.zaltelor.mobile.forms.domain.FormLongNumberQuestion
import com.zaltelor.mobile.forms.domain.FormMarkdownLabel
import com.zaltelor.mobile.forms.domain.FormQuestionCheckbox
import com.zaltelor.mobile.forms.domain.FormQuestionDatePicker
import com.zaltelor.mobile.forms.domain.FormQuestionFileUpload
import com.zaltelor.mobile.forms.domain.FormQuestionRadioSelection
import com.zaltelor.mobile.forms.domain.FormQuestionSearch
import com.zaltelor.mobile.forms.domain.FormQuestionText
import com.zaltelor.mobile.forms.domain.FormQuestionTextSelect
import com.zaltelor.mobile.forms.domain.FormTableElement
import com.zaltelor.mobile.forms.domain.FormTableRow
import com.zaltelor.mobile.forms.domain.FormTextTableRow
import com.zaltelor.mobile.forms.domain.FormUploadedFile
import com.zaltelor.mobile.forms.domain.UploadState
import com.zaltelor.mobile.forms.domain.ValidationResult
import com.zaltelor.mobile.R.string as StringRes
import javax.inject.Inject

class FormUiMapper @Inject constructor(private val resourceProvider: ResourceProvider) {

    /**
     * Returns a new mutable copy with one extra entry at index 0 and leaves the receiver
     * unchanged; for example, options [A, B] become [default, A, B]. The added entry's id is the
     * literal string "null", not a null reference.
     */
    private fun List<NameValuePair>.withDefaultOption() = toMutableList().apply {
        add(0, NameValuePair("null", resourceProvider.getString(StringRes.forms_list_default_value)))
    }

    /**
     * The when has no else branch, so adding an UploadState constant stops this from compiling
     * until a branch is added for it.
     */
    private fun UploadState.toFileUploadState() = when (this) {
        UploadState.ERROR -> FileUploadState.UploadError
        UploadState.SUCCESS -> FileUploadState.UploadSuccess
        UploadState.INPROGRESS -> FileUploadState.UploadInProgress
        UploadState.COMPLETED -> FileUploadState.UploadCompleted
    }

    /**
     * A null list maps to null rather than to an empty list, so the file-upload element can
     * receive null for its input or its initial value. Each file's domain path becomes fullPath.
     */
    private fun List<FormUploadedFile>?.toUploadedFileItems() = this?.map {
        UiUploadedFile(
            uuid = it.uuid,
            mediaType = it.mediaType,
            filename = it.filename,
            fullPath = it.path,
            fileSize = it.fileSize,
            currentState = it.state.toFileUploadState()
        )
    }

    /**
     * There is no else branch, so every FormTableRow subtype must be listed here. Image and icon
     * rows pass the same seven fields, while text rows carry isDeletable and no image.
     */
    private fun FormTableRow.toTableRowItem(): UiTableRow = when (this) {
        is FormTextTableRow -> UiTextTableRow(id, title, description, editUrl, isDeletable)
        is FormImageTableRow -> UiImageTableRow(
            id, title, description, editUrl, imageUrl, subTitle, state
        )
        is FormIconTableRow -> UiIconTableRow(
            id, title, description, editUrl, imageUrl, subTitle, state
        )
    }

    private fun List<FormTableRow>.toTableRowItems() = map { it.toTableRowItem() }

    /**
     * Null in gives null out. The fully qualified receiver tells the domain pair type apart from
     * the UI NameValuePair in this package.
     */
    fun com.zaltelor.mobile.forms.domain.NameValuePair?.toNameValuePair() = this?.let { NameValuePair(id, label) }

    fun List<com.zaltelor.mobile.forms.domain.NameValuePair>.toNameValuePairs() =
        map { NameValuePair(it.id, it.label) }

    /**
     * Every branch copies id, visibility and state, plus that element's own fields. Only the
     * text-select list gets the default option prepended; radio and checkbox lists are passed
     * through without it. A search question's single input pair becomes nullable, and a file
     * upload's input and initial value both go through toUploadedFileItems. Buttons start with
     * shouldShowLoading false until toFormPage overwrites it. Because there is no else branch, a
     * new FormElement subtype needs a branch here.
     */
    private fun FormElement.toFormItem(): UiElement = when (this) {
        is FormLongNumberQuestion -> UiFormLongNumberQuestion(
            id,
            visibility,
            state,
            title,
            description,
            placeholder,
            input,
            currency,
            rightLabel
        )
        is FormDoubleNumberQuestion -> UiFormDoubleNumberQuestion(
            id,
            visibility,
            state,
            title,
            description,
            placeholder,
            input,
            currency,
            rightLabel
        )
        is FormQuestionTextSelect -> UiQuestionTextSelect(
            id,
            visibility,
            state,
            title,
            description,
            placeholder,
            input,
            values.toNameValuePairs().withDefaultOption()
        )
        is FormQuestionRadioSelection -> UiQuestionRadioSelection(
            id,
            visibility,
            state,
            title,
            description,
            placeholder,
            input,
            values.toNameValuePairs()
        )
        is FormButtonElement -> UiButtonElement(
            id,
            visibility,
            state,
            message,
            url,
            buttonType,
            isDisabled,
            shouldIgnoreValidation,
            false, //will be updated in the method below
            urlType
        )
        is FormQuestionText -> UiQuestionText(
            id,
            visibility,
            state,
            title,
            description,
            placeholder,
            input
        )
        is FormQuestionCheckbox -> UiQuestionCheckbox(
            id,
            visibility,
            state,
            title,
            description,
            placeholder,
            input,
            values.toNameValuePairs()
        )
        is FormQuestionDatePicker -> UiQuestionDatePicker(
            id,
            visibility,
            state,
            title,
            description,
            placeholder,
            input,
            dateFormat,
            min,
            max
        )
        is FormMarkdownLabel -> UiMarkdownLabel(id, visibility, state, text)
        is FormTableElement -> UiTableElement(
            id,
            visibility,
            state,
            title,
            rows.toTableRowItems(),
            isCollapsible,
            isCollapsed,
            editUrl
        )
        is FormQuestionSearch -> UiQuestionSearch(
            id,
            visibility,
            state,
            title,
            description,
            placeholder,
            input.toNameValuePair(),
            searchUrl
        )
        is FormHeroImageElement -> UiHeroImageElement(id, visibility, state, url)
        is FormQuestionFileUpload -> UiQuestionFileUpload(
            id,
            visibility,
            state,
            title,
            description,
            placeholder,
            input.toUploadedFileItems(),
            createUrl,
            documentType,
            initialValue.toUploadedFileItems(),
            numberOfFiles,
            minSizeKB,
            maxSizeKb,
            allowedExtensions
        )
        is FormAcceptDocument -> UiAcceptDocument(
            id,
            visibility,
            state,
            documentUrl,
            downloadButtonUrl,
            submitButtonUrl
        )
    }

    /**
     * canSubmit only affects the buttons' loading flag; it does not filter or reorder elements.
     */
    fun toFormPage(form: Form, canSubmit: Boolean): UiForm {
        val updatedElements = mutableListOf<UiElement>()
        form.elements.forEach {
            // Hidden elements are left out entirely, so when any are hidden the UI list is shorter
            // than form.elements and indices no longer line up.
            if (it.visibility !is ValidationResult.Hidden) {
                updatedElements.add(it.toFormItem())
            }
        }

        // Both conditions must hold. For example, a valid page with canSubmit false gives every
        // button shouldShowLoading false.
        val shouldShowLoadingIndicator = form.isPageValid && canSubmit

        // Replacing an entry at its own index keeps the list's size, so the loop visits every
        // element once. Each button is swapped for a copy because the mapped element was built
        // with false.
        updatedElements.forEachIndexed { index, element ->
            if (element is UiButtonElement) {
                updatedElements[index] =
                    element.copy(shouldShowLoading = shouldShowLoadingIndicator)
            }
        }

        return UiForm(
            id = form.id,
            title = form.title,
            description = form.description,
            elements = updatedElements,
            journeyId = form.journeyId,
            jobId = form.jobId
        )
    }
}
