/*
 * Sealed root of search events, so the activity's when handles every subtype.
 */
package com.zaltelor.mobile.forms.search.ui

sealed class SearchEvent
