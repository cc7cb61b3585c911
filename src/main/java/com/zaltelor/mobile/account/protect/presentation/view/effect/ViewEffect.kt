/*
 * Sealed root, so a when over its subclasses can be exhaustive.
 */
package com.zaltelor.mobile.account.protect.presentation.view.effect

sealed class ViewEffect
