/*
 * Singleton NavigationAction with no data, so every reference is one shared instance.
 */
package com.zaltelor.mobile.navigation.action

object GoBack : NavigationAction()
