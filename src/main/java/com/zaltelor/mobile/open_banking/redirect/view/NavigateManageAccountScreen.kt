/*
 * Event carrying the LinkResultData that the fragment passes to the manage accounts destination.
 */
package com.zaltelor.mobile.open_banking.redirect.view

import com.zaltelor.mobile.open_banking.accounts.view.data.LinkResultData

internal data class NavigateManageAccountScreen(val linkResultData: LinkResultData) : RedirectEvent()
