/*
 * Lets a screen ask its host for the view that the blurred header samples, without knowing the
 * host's type.
 */
package com.zaltelor.mobile.design.dashboard.helpview

import android.view.View

/**
 * Implemented by the activity hosting screens with a blurred header: gives the view whose content
 * the blur draws from.
 */
interface BlurBackgroundProvider {
    fun provideBlurBackground(): View
}
