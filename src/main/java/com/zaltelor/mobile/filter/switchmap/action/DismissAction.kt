/*
 * Singleton ViewAction carrying no data, so a single shared instance suffices.
 */
package com.zaltelor.mobile.filter.switchmap.action

object DismissAction : ViewAction()
