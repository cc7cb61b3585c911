package com.zaltelor.mobile.forms.domain.validation

/**
 * Used for elements that hold no answer of their own, such as labels and buttons: no rule can be
 * decided, so every check keeps the base answer Unknown.
 */
class UnknownValidationHandler : BaseValidationHandler()
