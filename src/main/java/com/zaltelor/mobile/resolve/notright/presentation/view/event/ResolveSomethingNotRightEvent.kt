/*
 * Sealed root of the events the something-not-right fragment handles, visible only inside its
 * module.
 */
package com.zaltelor.mobile.resolve.notright.presentation.view.event

internal sealed class ResolveSomethingNotRightEvent
