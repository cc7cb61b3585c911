/*
 * Backs a screen that reports something not looking right. It logs screen views and FAQ clicks
 * through ResolveAnalytics and drives the view by posting one-shot Event wrappers on the state
 * LiveData, which the view observes for a close request or an FAQ page to open.
 */
package com.zaltelor.mobile.resolve.notright.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.contact.mapping.ResolveScreen
import com.zaltelor.mobile.resolve.faq.data.ResolveFaqUrlUseCase
import com.zaltelor.mobile.resolve.notright.presentation.view.event.CloseScreenEvent
import com.zaltelor.mobile.resolve.notright.presentation.view.event.OpenResolveLendersFaqPage
import com.zaltelor.mobile.resolve.notright.presentation.view.event.ResolveSomethingNotRightEvent

internal class DoesntLookRightViewModel(

    private val faqUseCase: ResolveFaqUrlUseCase,
    private val analytics: ResolveAnalytics

) : ViewModel() {

    val state = MutableLiveData<Event<ResolveSomethingNotRightEvent>>()

    fun showLoading() {
        // Posts a close-screen event; postValue makes this callable off the main thread.
        state.postValue(Event(CloseScreenEvent))
    }

    fun trackDoesntLookRight() {
        analytics.trackScreenViewed(ResolveScreen.DOESNT_LOOK_RIGHT)
    }

    fun showFaq() {
        analytics.trackFaqLinkClicked("doesnt_look_right")
        state.postValue(Event(OpenResolveLendersFaqPage(faqUseCase.getArticleUrl())))
    }
}
