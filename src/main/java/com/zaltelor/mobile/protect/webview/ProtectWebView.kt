/*
 * Contract between the protect screen and its presenter: the screen observes viewData and
 * navigationEvents, asks which URLs to override, reports load results and requests loads.
 */
package com.zaltelor.mobile.protect.webview

import androidx.lifecycle.LiveData
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.document.NativeBridge
import com.zaltelor.mobile.protect.presentation.view.model.NavigationEvent
import com.zaltelor.mobile.protect.presentation.view.model.ProtectViewData

interface ProtectWebView {
  val nativeBridge: NativeBridge
  val viewData: LiveData<Resource<ProtectViewData>>
  val navigationEvents: LiveData<Event<NavigationEvent>>

  fun shouldOverrideUrl(host: String?, completeUrl: String): Boolean

  fun onProtectLoad(url: String, failed: Boolean)

  /**
   * By default the main protect URL is loaded rather than the benefits URL.
   */
  fun loadProtect(useBenefitsUrl: Boolean = false)

  fun reloadProtect(useBenefitsUrl: Boolean)
}
