/*
 * Sealed root of navigation actions, so a when over them can be exhaustive.
 */
package com.zaltelor.mobile.navigation.action2

sealed class NavigationAction
