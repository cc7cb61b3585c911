/*
 * Validates a file-upload question's uploads against its file-count bounds and each upload's
 * state, and turns the outcome into a single ValidationResult. Messages come from Android string
 * and plural resources through the injected Context. The generic rule callbacks inherited from
 * BaseValidationHandler all answer Unknown, so every real check for this question type runs
 * through getValidity. getValidity counts only finished uploads through getUploadedFileCount.
 */
package com.zaltelor.mobile.forms.domain.validation

import android.content.Context

import com.zaltelor.mobile.forms.domain.EqualTo
import com.zaltelor.mobile.forms.domain.EqualToDependency
import com.zaltelor.mobile.forms.domain.FormElement
import com.zaltelor.mobile.forms.domain.FormQuestionFileUpload
import com.zaltelor.mobile.forms.domain.FormUploadedFile
import com.zaltelor.mobile.forms.domain.FormsValidationUtils
import com.zaltelor.mobile.forms.domain.GreaterThan
import com.zaltelor.mobile.forms.domain.GreaterThanDependency
import com.zaltelor.mobile.forms.domain.LessThan
import com.zaltelor.mobile.forms.domain.LessThanDependency
import com.zaltelor.mobile.forms.domain.Required
import com.zaltelor.mobile.forms.domain.UploadState
import com.zaltelor.mobile.forms.domain.ValidationResult
import com.zaltelor.mobile.resources9.StringResources
import com.zaltelor.mobile.R.string as StringRes

/**
 * The Context is used only to resolve message strings and plurals inside getValidity.
 */
class FileUploadValidationHandler(
    private val context: Context
) : BaseValidationHandler() {

    /**
     * Equality, comparison and required rules are not evaluated for uploads: this override and the
     * six below return Unknown whatever element, rule or enforce flag they get.
     */
    @Undefined
    override fun validateEqualTo(
        element: FormElement?,
        rule: EqualTo,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    @Undefined
    override fun validateEqualToDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: EqualToDependency,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    @Undefined
    override fun validateGreaterThan(
        element: FormElement?,
        rule: GreaterThan
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    @Undefined
    override fun validateGreaterThanDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: GreaterThanDependency
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    @Undefined
    override fun validateLessThan(
        element: FormElement?,
        rule: LessThan
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    @Undefined
    override fun validateLessThanDependency(
        element: FormElement?,
        dependency: FormElement?,
        rule: LessThanDependency
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    @Undefined
    override fun validateRequired(
        element: FormElement?,
        rule: Required,
        enforce: Boolean
    ): FormsValidationUtils.SimpleResult = FormsValidationUtils.SimpleResult.Unknown

    /**
     * Returns Valid whenever enforce is false, since every failing branch requires it. With
     * enforce set, the branches are tried in order and the first match wins: an upload in
     * progress, then too few finished files, then too many finished files, then a failed upload
     * with nothing finished.
     */
    fun getValidity(question: FormQuestionFileUpload, enforce: Boolean): ValidationResult {
        val minFiles = question.numberOfFiles?.min
        val maxFiles = question.numberOfFiles?.max

        return when {
            // A running upload is checked before any count, so a question that already meets its
            // minimum still fails while another file is uploading.
            enforce && question.input.any { it.state == UploadState.INPROGRESS } ->
                ValidationResult.Invalid(
                    context.getString(
                        StringRes.form_validation_error_upload_in_progress
                    )
                )

            // getQuantityString gets minFiles both as the plural selector and as the format
            // argument. For example, min 2 with one COMPLETED and one ERROR file gives a count of
            // 1, which is below 2, so the too-few message for 2 is returned.
            enforce && (minFiles != null) &&
                (getUploadedFileCount(question.input) < minFiles) ->
                ValidationResult.Invalid(
                    context.resources.getQuantityString(
                        StringResources.form_validation_error_too_few_files,
                        minFiles,
                        minFiles
                    )
                )

            // Only COMPLETED or SUCCESS entries count toward the maximum, so failed or running
            // entries never push the question over it.
            enforce && (maxFiles != null) &&
                (getUploadedFileCount(question.input) > maxFiles) ->
                ValidationResult.Invalid(
                    context.resources.getQuantityString(
                        StringResources.form_validation_error_too_many_files,
                        maxFiles,
                        maxFiles
                    )
                )

            // A failed upload invalidates the question only when no file finished. One SUCCESS
            // plus one ERROR with no bounds is Valid, while a lone ERROR file gives a count of 0
            // and the upload-error message.
            enforce && question.input.any { it.state == UploadState.ERROR } && getUploadedFileCount(question.input) == 0 ->
                ValidationResult.Invalid(
                    context.getString(
                        StringRes.forms_file_upload_document_upload_error
                    )
                )

            else -> ValidationResult.Valid
        }
    }

    /**
     * Counts entries whose state is COMPLETED or SUCCESS and ignores the index that filterIndexed
     * supplies; an empty list gives 0.
     */
    private fun getUploadedFileCount(uploadedFiles: List<FormUploadedFile>): Int = uploadedFiles.filterIndexed { _, formUploadedFile ->
        formUploadedFile.state == UploadState.COMPLETED || formUploadedFile.state == UploadState.SUCCESS
    }.size
}
