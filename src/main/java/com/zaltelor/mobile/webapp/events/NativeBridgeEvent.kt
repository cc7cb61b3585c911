/*
 * Sealed root of all bridge events, so a when over them can be exhaustive.
 */
package com.zaltelor.mobile.webapp.events

sealed class NativeBridgeEvent
