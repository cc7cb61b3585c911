/*
 * Sealed base for form events, which FormsSubmission extends.
 */
package com.zaltelor.mobile.forms.domain

sealed class FormsEvent
