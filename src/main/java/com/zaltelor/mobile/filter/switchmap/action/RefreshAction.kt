/*
 * Data-free singleton ViewAction; the object keyword ensures one shared instance.
 */
package com.zaltelor.mobile.filter.switchmap.action

object RefreshAction : ViewAction()
