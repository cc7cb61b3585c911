/*
 * Contract exposing the hide-from-recents choice as a Boolean that is read on demand.
 */
package com.zaltelor.mobile.settings2

interface HideAppFromRecentsSetting {

    fun get(): Boolean
}
