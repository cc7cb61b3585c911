/*
 * Sealed root for resolve actions, which ShowLenderDetail extends.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

sealed class ResolveAction
