/*
 * Stateless singleton ViewAction; as an object, each use is the same instance.
 */
package com.zaltelor.mobile.filter.switchmap.action

object BackAction : ViewAction()
