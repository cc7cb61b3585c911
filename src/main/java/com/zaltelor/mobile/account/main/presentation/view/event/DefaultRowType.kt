/*
 * Defines the row type used when a row needs no specific category.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

object DefaultRowType : RowType()
