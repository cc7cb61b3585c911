/*
 * Parameterless ViewAction singleton, so equality checks compare against one shared instance.
 */
package com.zaltelor.mobile.filter.switchmap.action

object CancelAction : ViewAction()
