/*
 * Sealed base type, so a when over its subclasses can be exhaustive without an else branch.
 */
package com.zaltelor.mobile.navigation.action

sealed class NavigationAction
