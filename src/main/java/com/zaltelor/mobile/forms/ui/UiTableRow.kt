/*
 * Sealed base for table rows, so a when over row kinds can be exhaustive.
 */
package com.zaltelor.mobile.forms.ui

sealed class UiTableRow
