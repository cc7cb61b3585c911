package com.zaltelor.mobile.design.animation

import android.view.View
import f.h.l.e0
import f.h.l.r
import f.h.l.v

internal object ZeroTopInsetsListener : r {

    override fun a(view: View, insets: e0): e0 =
        v.X(view, insets.n(insets.f(), 0, insets.g(), insets.e()))

}
