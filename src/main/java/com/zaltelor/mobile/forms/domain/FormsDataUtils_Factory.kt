/*
 * Dagger factory for FormsDataUtils: create returns this single stateless object, and each get or
 * newInstance call constructs a fresh instance.
 */
package com.zaltelor.mobile.forms.domain

import dagger.internal.Factory

object FormsDataUtils_Factory : Factory<FormsDataUtils> {
    override fun get(): FormsDataUtils {
        return newInstance()
    }

    @JvmStatic
    fun create(): FormsDataUtils_Factory {
        return this
    }

    @JvmStatic
    fun newInstance(): FormsDataUtils {
        return FormsDataUtils()
    }
}
