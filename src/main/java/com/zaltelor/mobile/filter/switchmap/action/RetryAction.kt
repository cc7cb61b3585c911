/*
 * Singleton ViewAction with no fields, usable directly without any construction.
 */
package com.zaltelor.mobile.filter.switchmap.action

object RetryAction : ViewAction()
