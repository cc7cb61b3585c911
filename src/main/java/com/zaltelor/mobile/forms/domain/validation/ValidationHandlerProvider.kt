/*
 * Maps each form element to the validation handler for its answer type, so callers can run any
 * rule through one BaseValidationHandler without checking the element's class. Every handler is
 * passed in from outside. The same instance is returned for every element of a given type.
 */
package com.zaltelor.mobile.forms.domain.validation

import com.zaltelor.mobile.forms.domain.FormDoubleNumberQuestion
import com.zaltelor.mobile.forms.domain.FormElement
import com.zaltelor.mobile.forms.domain.FormLongNumberQuestion
import com.zaltelor.mobile.forms.domain.FormQuestionCheckbox
import com.zaltelor.mobile.forms.domain.FormQuestionDatePicker
import com.zaltelor.mobile.forms.domain.FormQuestionFileUpload
import com.zaltelor.mobile.forms.domain.FormQuestionRadioSelection
import com.zaltelor.mobile.forms.domain.FormQuestionSearch
import com.zaltelor.mobile.forms.domain.FormQuestionText
import com.zaltelor.mobile.forms.domain.FormQuestionTextSelect

/**
 * Picks the handler that knows how to read the answer of each question type. Elements without an
 * answer of their own, and absent elements, get the unknown handler.
 */
class ValidationHandlerProvider(
    private val longNumberQuestionValidationHandler: LongNumberQuestionValidationHandler,
    private val doubleNumberQuestionValidationHandler: DoubleNumberQuestionValidationHandler,
    private val textSelectQuestionValidationHandler: TextSelectQuestionValidationHandler,
    private val radioSelectQuestionValidationHandler: RadioSelectQuestionValidationHandler,
    private val textQuestionValidationHandler: TextQuestionValidationHandler,
    private val checkboxQuestionValidationHandler: CheckboxQuestionValidationHandler,
    private val datePickerQuestionValidationHandler: DatePickerQuestionValidationHandler,
    private val searchQuestionValidationHandler: SearchQuestionValidationHandler,
    private val unknownValidationHandler: UnknownValidationHandler,
    val fileUploadValidationHandler: FileUploadValidationHandler
) {

    /**
     * The branches are tried top to bottom, and the first matching type wins. A null element
     * matches no is-check and falls to the unknown handler, whose checks all answer Unknown.
     * Example: a FormQuestionText element gets textQuestionValidationHandler, whose
     * validateLessThan bounds the length of the text.
     */
    fun get(element: FormElement?): BaseValidationHandler = when (element) {
        is FormLongNumberQuestion -> longNumberQuestionValidationHandler
        is FormDoubleNumberQuestion -> doubleNumberQuestionValidationHandler
        is FormQuestionTextSelect -> textSelectQuestionValidationHandler
        is FormQuestionRadioSelection -> radioSelectQuestionValidationHandler
        is FormQuestionText -> textQuestionValidationHandler
        is FormQuestionCheckbox -> checkboxQuestionValidationHandler
        is FormQuestionDatePicker -> datePickerQuestionValidationHandler
        is FormQuestionSearch -> searchQuestionValidationHandler
        is FormQuestionFileUpload -> fileUploadValidationHandler
        else -> unknownValidationHandler
    }
}
