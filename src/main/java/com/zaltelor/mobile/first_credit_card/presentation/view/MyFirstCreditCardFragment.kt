/*
 * Shows the first credit card learning screen: four accordion headers over expandable sections and
 * a horizontal carousel of learn articles. Dependencies are injected in onAttach, and
 * onViewCreated then wires the views, observes the view model and sends RetryTapped. User actions
 * go to the view model as inputs. View data comes back through onNext into the adapter, and
 * navigation comes back through onEvent as a deeplink, a browser link or a navigator destination.
 */
package com.zaltelor.mobile.first_credit_card.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.carousel2.CarouselItemDelegate
import com.zaltelor.mobile.design.offers.ExpandingHeaderView
import com.zaltelor.mobile.first_credit_card.R
import com.zaltelor.mobile.firstcreditcard.presentation.model.DismissTapped
import com.zaltelor.mobile.firstcreditcard.presentation.model.MyFirstCreditCardCtaViewData
import com.zaltelor.mobile.firstcreditcard.presentation.model.FirstCreditCardNavigation
import com.zaltelor.mobile.firstcreditcard.presentation.model.LearnArticleTapped
import com.zaltelor.mobile.firstcreditcard.presentation.model.MyFirstCreditCardViewData
import com.zaltelor.mobile.firstcreditcard.presentation.model.Navigate
import com.zaltelor.mobile.firstcreditcard.presentation.model.NavigateToDeeplink
import com.zaltelor.mobile.firstcreditcard.presentation.model.OpenBrowser
import com.zaltelor.mobile.firstcreditcard.presentation.model.RetryTapped
import com.zaltelor.mobile.firstcreditcard.presentation.model.ScreenShown
import com.zaltelor.mobile.creditcard.learn.CreditCardLearnViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_first_credit_card.*

class MyFirstCreditCardFragment : BaseFragment(),
    FullscreenConfigProvider, ExpandingHeaderView.ExpansionListener {

    @Inject
    lateinit var webUtils: LinkLauncher

    @Inject
    lateinit var factory: ViewModelFactory<CreditCardLearnViewModel>

    // The factory lambda runs only on the first access of viewModel, which happens after onAttach
    // has injected factory.
    private val viewModel: CreditCardLearnViewModel by viewModels { factory }

    @Inject
    lateinit var screenNavigator: Navigator

    // Lazy, and held by the fragment rather than the view, so one adapter is reused by each new
    // RecyclerView after view recreation; a tapped carousel item sends its CTA url to the view
    // model.
    private val adapter by lazy {
        DelegateAdapter(
            DelegateManager(
                CarouselItemDelegate<MyFirstCreditCardCtaViewData> { item, _ ->
                    viewModel.handleInput(LearnArticleTapped(item.cta.url))
                }
            )
        )
    }

    override val layoutResource: Int = R.layout.fragment_first_credit_card

    // Keeps at most one section open: if accordion2 is expanded and accordion4 is then expanded,
    // accordion2 collapses and accordion4 stays open. The header that expanded is skipped by the v
    // != view check, and headers already collapsed are left alone.
    override fun onExpanded(view: ExpandingHeaderView) {
        listOf(
            accordion1,
            accordion2,
            accordion3,
            accordion4
        ).forEach { v ->
            if (v != view) {
                if (v.isExpanded()) {
                    v.collapse()
                }
            }
        }
    }

    // Collapsing needs no coordination with the other headers.
    override fun onCollapsed(view: ExpandingHeaderView) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.apply {
            addTopPaddingForStatusBar()
        }

        // Inside apply, the lambda's findNavController still resolves on the fragment, so the
        // toolbar's navigation icon pops this screen off the back stack.
        toolbar.apply {
            setNavigationOnClickListener { findNavController().popBackStack() }
        }

        // Binding and the initial collapsed state run on every view creation, restored ones too:
        // a new view's headers are unbound and keep no expanded state of their own.
        accordion1
            .bind(expandableSection1, this)

        // Each bind passes this fragment as the ExpansionListener, which is how expansions reach
        // onExpanded.
        accordion2
            .bind(expandableSection2, this)

        accordion3
            .bind(expandableSection3, this)

        accordion4
            .bind(expandableSection4, this)

        accordion1.setExpanded(false)
        accordion2.setExpanded(false)
        accordion3.setExpanded(false)
        accordion4.setExpanded(false)

        learnArticlesRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // The this@ label is needed because inside apply, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@MyFirstCreditCardFragment.adapter
        }

        // Only onNext is supplied here, so each delivered view data replaces the carousel items.
        viewModel.getViewData().observeResourceCallbacks(
            this,
            onNext = ::onNext
        )

        // Navigation arrives wrapped in Event so that a redelivered event is not acted on twice.
        viewModel.getNavigationEvents().observeWithOwner(this, ::onEvent)

        // Sent after both observers are registered, on every view creation, restored ones
        // included.
        viewModel.handleInput(RetryTapped)

        // Click logic stays in the view model: the card and the button below only forward fixed
        // inputs, and any resulting navigation returns through onEvent.
        glossaryCard.setOnClickListener {
            viewModel.handleInput(DismissTapped)
        }

        offersButton.setOnClickListener {
            viewModel.handleInput(ScreenShown)
        }
    }

    private fun onEvent(event: Event<FirstCreditCardNavigation>) {
        // getContentIfNotHandled gives null for an event already handled, and then nothing happens.
        when (val navigation = event.getContentIfNotHandled()) {
            is NavigateToDeeplink -> screenNavigator.openDeeplink(navigation.deeplink)
            is OpenBrowser -> webUtils.openLink(activity = requireActivity(), url = navigation.url)
            is Navigate -> screenNavigator.navigateTo(navigation.id)
            null -> Unit
        }
    }

    // notifyDataSetChanged makes the RecyclerView rebind every visible row, whatever changed; a
    // list going from 3 to 5 articles redraws all of them.
    private fun onNext(data: MyFirstCreditCardViewData) {
        adapter.setItems(data.learnElements)
        adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before the fragment
        // goes further in its lifecycle and before viewModel is first read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
