package com.zaltelor.mobile.resolve.options.presentation.view.events

/**
 * Hides the loading spinner once its finishing animation has run.
 */
object HideLoadingEvent : ResolveOptionsEvent()
