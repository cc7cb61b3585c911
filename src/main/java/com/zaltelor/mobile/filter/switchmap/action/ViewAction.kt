/*
 * Sealed base type, so a when over it can be exhaustive across subclasses.
 */
package com.zaltelor.mobile.filter.switchmap.action

sealed class ViewAction
