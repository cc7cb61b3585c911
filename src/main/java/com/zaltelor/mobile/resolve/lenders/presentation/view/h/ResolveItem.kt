/*
 * Sealed root for resolve list rows, so a when over them can be exhaustive.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

sealed class ResolveItem
