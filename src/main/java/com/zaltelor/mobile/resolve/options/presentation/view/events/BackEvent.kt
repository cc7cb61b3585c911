package com.zaltelor.mobile.resolve.options.presentation.view.events

/**
 * Leaves the options screen.
 */
object BackEvent : ResolveOptionsEvent()
