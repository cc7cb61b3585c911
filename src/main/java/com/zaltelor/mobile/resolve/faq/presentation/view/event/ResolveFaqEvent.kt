package com.zaltelor.mobile.resolve.faq.presentation.view.event

/**
 * Sealed root of the FAQ screen events, so the compiler knows every subtype.
 */
sealed class ResolveFaqEvent
