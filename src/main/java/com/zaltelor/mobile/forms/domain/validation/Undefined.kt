package com.zaltelor.mobile.forms.domain.validation

/**
 * Marks a handler method for a rule that does not apply to the question type; such methods always
 * answer Unknown.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class Undefined
