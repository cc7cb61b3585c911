/*
 * View model for the FAQ link. When the user asks to open the FAQ, it reads the section URL from
 * the use case and publishes it wrapped in an Event on LiveData for the view to act on. It then
 * records the click in analytics.
 */
package com.zaltelor.mobile.resolve.faq.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.faq.data.ResolveFaqUrlUseCase
import com.zaltelor.mobile.resolve.faq.presentation.view.event.OpenResolveFaqPage
import com.zaltelor.mobile.resolve.faq.presentation.view.event.ResolveFaqEvent

class ResolveFaqViewModel(
        private val getResolveFaqUrlUseCase: ResolveFaqUrlUseCase,
        private val resolveAnalytics: ResolveAnalytics
) : ViewModel() {

    /**
     * Exposed as MutableLiveData through getFaqState, so observers can also write to it. Setting
     * value must happen on the main thread.
     */
    private val faqState = MutableLiveData<Event<ResolveFaqEvent>>()
    fun getFaqState(): MutableLiveData<Event<ResolveFaqEvent>> = faqState

    /**
     * Opens the FAQ section page
     */
    fun openFaqArticle() {
        val url = getResolveFaqUrlUseCase.getSectionUrl()
        faqState.value = Event(OpenResolveFaqPage(url))
        // Runs after the event is set, so tracking follows the open request. The label is always
        // the fixed constant below.
        resolveAnalytics.trackFaqLinkClicked(FAQ_LINK_LABEL_BODY)
    }

    companion object {
        private const val FAQ_LINK_LABEL_BODY = "help_tooltip"
    }
}
