/*
 * Pairs a form id with answers keyed by string, where any answer may be null.
 */
package com.zaltelor.mobile.forms.serializers

class FormSubmission(
    val formId: String,
    val data: Map<String, Any?>,
)
