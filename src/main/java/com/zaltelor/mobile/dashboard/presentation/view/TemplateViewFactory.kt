/*
 * Contract for turning a primary donut page model and its position into a View.
 */
package com.zaltelor.mobile.dashboard.presentation.view

import android.view.View
import com.zaltelor.mobile.dashboard.presentation.view.data.PrimaryDonutPage

interface TemplateViewFactory {

    fun createView(model: PrimaryDonutPage, position: Int): View

}
