/*
 * Sealed base type for every entry in the next-best-action component list.
 */
package com.zaltelor.mobile.nextbestaction.viewdata

sealed class ComponentViewData
