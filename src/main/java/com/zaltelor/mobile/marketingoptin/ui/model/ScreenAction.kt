/*
 * Closed set of one-off screen actions, so exhaustive when-expressions are possible.
 */
package com.zaltelor.mobile.marketingoptin.ui.model

sealed class ScreenAction
