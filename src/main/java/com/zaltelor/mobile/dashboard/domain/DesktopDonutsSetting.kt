/*
 * Contract for turning on the desktop donuts setting, completing without a value.
 */
package com.zaltelor.mobile.dashboard.domain

import io.reactivex.Completable

interface DesktopDonutsSetting {
    fun enable(): Completable
}
