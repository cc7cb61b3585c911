package com.zaltelor.mobile.forms.domain.validation

/**
 * Select-list answers are the chosen option id. Only EqualTo and Required apply, checked as for
 * any text answer; every other rule answers Unknown.
 */
class TextSelectQuestionValidationHandler : TextAnswerValidationHandler()
