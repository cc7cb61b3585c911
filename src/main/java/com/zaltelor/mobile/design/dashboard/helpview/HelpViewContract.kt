/*
 * Exposes a view together with an Observable emitting clicked Views.
 */
package com.zaltelor.mobile.design.dashboard.helpview

import android.view.View
import io.reactivex.Observable

interface HelpViewContract {
    fun getView(): View
    fun getClicks(): Observable<View>
}
