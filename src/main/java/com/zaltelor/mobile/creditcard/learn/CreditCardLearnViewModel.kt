/*
 * Drives a credit card learning screen. handleInput turns each user action into analytics calls,
 * navigation events or new carousel content, which the screen observes through getViewData and
 * getNavigationEvents. Carousel text is read through the getString helper, which relies on the
 * provider this class exposes as HasResourceProvider. View data stays empty until a RetryTapped
 * action arrives.
 */
package com.zaltelor.mobile.creditcard.learn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.creditcard.R
import com.zaltelor.mobile.firstcreditcard.analytics.FirstCreditCardAnalytics
import com.zaltelor.mobile.firstcreditcard.presentation.model.DismissTapped
import com.zaltelor.mobile.firstcreditcard.presentation.model.FirstCreditCardAction
import com.zaltelor.mobile.firstcreditcard.presentation.model.MyFirstCreditCardCtaViewData
import com.zaltelor.mobile.firstcreditcard.presentation.model.FirstCreditCardNavigation
import com.zaltelor.mobile.firstcreditcard.presentation.model.MyFirstCreditCardViewData
import com.zaltelor.mobile.firstcreditcard.presentation.model.LearnArticleTapped
import com.zaltelor.mobile.firstcreditcard.presentation.model.Navigate
import com.zaltelor.mobile.firstcreditcard.presentation.model.NavigateToDeeplink
import com.zaltelor.mobile.firstcreditcard.presentation.model.OpenBrowser
import com.zaltelor.mobile.firstcreditcard.presentation.model.RetryTapped
import com.zaltelor.mobile.firstcreditcard.presentation.model.ScreenShown
import com.zaltelor.mobile.design.carousel.CarouselItemViewData
import com.zaltelor.mobile.design.carousel.ImageSource

class CreditCardLearnViewModel(
    private val resourceProvider: ResourceProvider,
    private val analytics: FirstCreditCardAnalytics,
) : DisposableViewModel(), HasResourceProvider {

    /**
     * Only addLearnItems writes this, and always as Resource.Data, so this class never publishes
     * any other Resource state.
     */
    private val viewData = MutableLiveData<Resource<MyFirstCreditCardViewData>>()
    /**
     * Values are set with value, which LiveData allows only on the main thread, so handleInput
     * must be called there.
     */
    private val navigationEvents = MutableLiveData<Event<FirstCreditCardNavigation>>()

    fun handleInput(input: FirstCreditCardAction) {
        when (input) {
            is RetryTapped -> {
                // Analytics is called first, then the carousel is rebuilt. The content depends on
                // no earlier state, so each retry publishes the same two items again.
                analytics.navigateToFirstCreditCard()
                addLearnItems()
            }
            is ScreenShown -> {
                analytics.trackActionStarted()
                // Records the start, then at once requests navigation to a fixed deeplink.
                navigationEvents.value = Event(NavigateToDeeplink("https://app.company.example/offers/cards"))
            }
            is DismissTapped -> {
                // Requests navigation to a fixed destination id; no analytics call is made for
                // this action.
                navigationEvents.value = Event(Navigate(R.id.navigation_first_credit_card_glossary))
            }
            is LearnArticleTapped -> {
                // The URL comes from the action, such as a cta URL built in addLearnItems, and is
                // passed on unchanged.
                navigationEvents.value = Event(OpenBrowser(input.url))
            }
        }
    }

    private fun addLearnItems() {
        // Builds exactly two items that share the title and read-more label. Only the image,
        // subtitle, body and URL differ, and the second cta argument is null in both.
        viewData.value = Resource.Data(
            MyFirstCreditCardViewData(
                learnElements = listOf(
                    CarouselItemViewData(
                        id = ID_LEARN_ITEM_1,
                        image = ImageSource.LocalImageSource(R.drawable.ic_first_credit_card_learn1),
                        title = getString(R.string.credit_card_learn_title),
                        subTitle = getString(R.string.credit_card_learn_subtitle_1),
                        description = getString(R.string.credit_card_learn_body_1),
                        cta = MyFirstCreditCardCtaViewData(
                            getString(R.string.credit_card_learn_read_more),
                            null,
                            getString(R.string.credit_card_learn_url_1),
                        ),
                    ),
                    CarouselItemViewData(
                        id = ID_LEARN_ITEM_2,
                        image = ImageSource.LocalImageSource(R.drawable.ic_first_credit_card_learn2),
                        title = getString(R.string.credit_card_learn_title),
                        subTitle = getString(R.string.credit_card_learn_subtitle_2),
                        description = getString(R.string.credit_card_learn_body_2),
                        cta = MyFirstCreditCardCtaViewData(
                            getString(R.string.credit_card_learn_read_more),
                            null,
                            getString(R.string.credit_card_learn_url_2),
                        ),
                    ),
                ),
            ),
        )
    }

    override fun getResourceProvider(): ResourceProvider = resourceProvider

    /**
     * Exposed as read-only LiveData so that only this class can change the content.
     */
    fun getViewData(): LiveData<Resource<MyFirstCreditCardViewData>> = viewData

    fun getNavigationEvents(): LiveData<Event<FirstCreditCardNavigation>> = navigationEvents

    companion object {
        /**
         * Fixed ids keep the two items distinct and stable across rebuilds.
         */
        private const val ID_LEARN_ITEM_1 = "learn_item_1"
        private const val ID_LEARN_ITEM_2 = "learn_item_2"
    }
}
