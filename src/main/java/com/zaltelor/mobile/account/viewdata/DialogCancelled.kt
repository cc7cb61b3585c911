/*
 * A dialog event with no data and a single shared instance.
 */
package com.zaltelor.mobile.account.viewdata

object DialogCancelled: DialogEvent()
