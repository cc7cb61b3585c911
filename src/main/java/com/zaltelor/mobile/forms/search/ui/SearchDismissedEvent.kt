/*
 * Singleton event that makes the search screen finish with result 2.
 */
package com.zaltelor.mobile.forms.search.ui

object SearchDismissedEvent : SearchEvent()
