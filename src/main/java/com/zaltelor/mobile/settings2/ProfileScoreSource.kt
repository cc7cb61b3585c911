/*
 * Declares a synchronous lookup of a profile score that may be absent.
 */
package com.zaltelor.mobile.settings2

interface ProfileScoreSource {
    fun getProfileScore(): Int?
}
