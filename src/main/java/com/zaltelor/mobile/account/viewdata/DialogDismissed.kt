/*
 * A dialog event with no data, kept apart from DialogCancelled.
 */
package com.zaltelor.mobile.account.viewdata

object DialogDismissed: DialogEvent()
