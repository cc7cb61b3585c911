package com.zaltelor.mobile.forms.domain.validation

/**
 * Date answers are text in the question's dateFormat, and the picker already keeps them within
 * the min and max dates. Only EqualTo and Required apply, checked as for any text answer; every
 * other rule answers Unknown.
 */
class DatePickerQuestionValidationHandler : TextAnswerValidationHandler()
