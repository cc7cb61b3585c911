/*
 * Sealed root of dialog events, so a when over them can be exhaustive.
 */
package com.zaltelor.mobile.account.viewdata

sealed class DialogEvent
