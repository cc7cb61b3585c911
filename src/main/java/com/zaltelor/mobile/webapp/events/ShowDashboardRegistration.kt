/*
 * A bridge event with no data, shared as one singleton object.
 */
package com.zaltelor.mobile.webapp.events

object ShowDashboardRegistration : NativeBridgeEvent()
