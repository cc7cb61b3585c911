/*
 * Marks the category a row belongs to. Because it is sealed, every subtype must be declared in
 * this package and module.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class RowType
