package com.zaltelor.mobile.resolve.options.presentation.view.events

/**
 * What the options view model asks its screen to do; each is posted once, wrapped in an Event.
 */
sealed class ResolveOptionsEvent
