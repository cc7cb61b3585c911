/*
 * Sealed root for FAQ actions, which OpenDialer and OpenFaqLink extend.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

sealed class FaqAction
