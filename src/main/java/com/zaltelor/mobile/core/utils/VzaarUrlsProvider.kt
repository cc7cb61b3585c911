/*
 * A Dagger Factory singleton that hands out a new VzaarUrls on every get or create call.
 */
package com.zaltelor.mobile.core.utils

object VzaarUrlsProvider : dagger.internal.Factory<VzaarUrls> {
    @JvmStatic
    fun instance(): VzaarUrlsProvider = this

    @JvmStatic
    fun create() = VzaarUrls()

    override fun get() = create()
}
