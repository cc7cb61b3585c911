/*
 * Shows the detail screen for one account. The fragment reads an account id and a source page from
 * its arguments, hands the id to AccountDetailViewModel, and renders each AccountDetailViewData
 * emission it observes. Every emission triggers a full rebind: the overview and detail rows inside
 * two Flow helpers are rebuilt, and optional sections are toggled on nullable or empty data.
 * Button clicks pass the source page back to the view model, navigation actions come back as
 * events handled in onEvent, and errors close the host activity.
 */
package com.zaltelor.mobile.report.account.presentation.detail.view

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.ModalScreen
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.offers.ratingscapture.HeroRatingView
import com.zaltelor.mobile.report.account.presentation.detail.view.model.AccountDetailAction
import com.zaltelor.mobile.report.account.presentation.detail.view.model.AccountDetailBetterDealViewData
import com.zaltelor.mobile.report.account.presentation.detail.view.model.AccountDetailViewData
import com.zaltelor.mobile.report.account.presentation.detail.view.model.DisputeCtaViewData
import com.zaltelor.mobile.report.account.presentation.detail.view.model.OpenDeeplink
import com.zaltelor.mobile.report.account.presentation.detail.view.model.OpenWebPage
import com.zaltelor.mobile.report.overview.presentation.view.PaymentHistoryView
import com.zaltelor.mobile.report.overview.presentation.view.model.PaymentHistorySectionViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.TitleValue
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.report.account.presentation.detail.viewmodel.AccountDetailViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The fragment is its own ResultObserver, so onLoading, onNext and onError receive the resource
 * states that observeResource delivers from the view model.
 */
class ReportAccountDetailFragment : BaseFragment(), ResultObserver<AccountDetailViewData> {

    override val layoutResource = LayoutIds.fragment_report_account_detail

    /**
     * Both injected fields are filled during onAttach and must not be read before then.
     */
    @Inject
    lateinit var factory: ViewModelFactory<AccountDetailViewModel>

    @Inject
    lateinit var webUtils: LinkLauncher

    lateinit var viewModel: AccountDetailViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any lifecycle
        // code that may use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onLoading(loading: Boolean) {
        // no-op
    }

    /**
     * Any load failure ends the whole host activity instead of showing an error state; the stack
     * frames are logged as a single string.
     */
    override fun onError(error: Throwable) {
        activity?.finish()
        Log.e("ReportAccountDetail", error.stackTrace.contentToString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = obtainViewModel(
            factory,
            AccountDetailViewModel::class.java
        )
        // arguments!! throws if the fragment was created without arguments, and fromBundle throws
        // if account_id is missing or null.
        viewModel.setAccountNumber(ReportAccountDetailFragmentArgs.fromBundle(arguments!!).accountId)
        viewModel.viewData.observeResource(this, observer = this)
        viewModel.navigationEvents.observeWithOwner(this, ::onEvent)

        requireView().findViewById<View>(ViewIds.closeBtn)!!.setOnClickListener {
            activity?.finish()
        }

        // The source page is read once here and captured by both click listeners, so each primary
        // or secondary action reports where the screen was opened from.
        val source = ReportAccountDetailFragmentArgs.fromBundle(arguments!!).sourcePage
        requireView().findViewById<Button>(ViewIds.findBetterDealButton)!!.setOnClickListener {
            viewModel.onSecondaryActionClicked(source)
        }
        requireView().findViewById<Button>(ViewIds.disputeButton)!!.setOnClickListener {
            viewModel.onPrimaryActionClicked(source)
        }

        requireView().findViewById<PaymentHistoryView>(ViewIds.paymentHistoryView)!!
            .clickListener = viewModel::trackScreenView
    }

    /**
     * Called for every emission, so each step below overwrites or rebuilds what the previous
     * emission left on screen.
     */
    override fun onNext(viewData: AccountDetailViewData) {
        requireView().findViewById<HeroRatingView>(ViewIds.heroRatingView)!!.run {
            this.viewData = viewData.feedbackCaptureHeroRating
            // The hero rating is shown only when the view data carries rating data; the view
            // still receives the null view data.
            setVisibleOrGone(viewData.feedbackCaptureHeroRating != null)
        }

        requireView().findViewById<FrameLayout>(ViewIds.accountDetailContainer)!!.setBackgroundColor(viewData.primaryColor)

        // mutate() gives this drawable its own state, so tinting it with the account colour does
        // not change other users of the same resource; a null drawable leaves Glide with no
        // placeholder.
        val placeholderImage = ContextCompat.getDrawable(requireContext(), viewData.fallbackImage)?.mutate()?.apply {
            setColorFilter(viewData.primaryColor, PorterDuff.Mode.SRC_IN)
        }

        // Glide shows the tinted placeholder while imageUrl loads, then crops the loaded image to
        // a circle.
        Glide.with(requireContext())
            .load(viewData.imageUrl)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(placeholderImage)
            .into(requireView().findViewById<ImageView>(ViewIds.accountIcon)!!)
        requireView().findViewById<TextView>(ViewIds.accountName)!!.text = viewData.name
        requireView().findViewById<TextView>(ViewIds.accountType)!!.text = viewData.type
        requireView().findViewById<TextView>(ViewIds.accountNumber)!!.text = viewData.accountNumber
        requireView().findViewById<TextView>(ViewIds.accountStatus)!!.text = viewData.status

        showOverviewRows(viewData.overview)
        showPaymentHistory(viewData.paymentHistory)
        showDetailRows(viewData.additionalInfo)
        showAddress(viewData.address)
        showFindBetterDeal(viewData.betterDealCta, viewData.primaryColor)
        showDispute(viewData.disputeCta)
    }

    /**
     * Rows from the previous emission are found through the Flow's current referenced ids and
     * removed before new ones are added, so repeated emissions do not stack rows. Example: an
     * emission with three rows followed by one with two removes the three and leaves two
     * referenced.
     */
    private fun showOverviewRows(overview: List<TitleValue>) {
        val layout = requireView().findViewById<ConstraintLayout>(ViewIds.accountDetailConstraintLayout)!!

        val flow = requireView().findViewById<Flow>(ViewIds.overviewFlow)!!
        val idsToRemove = flow.referencedIds
        // remove old rows (if any)
        for (id in idsToRemove) {
            layout.removeView(layout.findViewById(id))
        }

        // Each row is added to the ConstraintLayout itself and its generated id goes into the set,
        // because a Flow only positions views that are children of the same layout.
        val referencedIds: MutableSet<Int> = mutableSetOf()
        // create new ones
        for (row in overview) {
            val rowView = AccountDetailRowView(context, row.title, row.value)
            referencedIds.add(rowView.id)
            layout.addView(rowView)
        }

        // An empty list leaves the Flow with no referenced ids, so the section shows no rows.
        flow.referencedIds = referencedIds.toIntArray()
    }

    /**
     * Follows the same remove-then-rebuild cycle as showOverviewRows, but for the details Flow and
     * with the SMALL value style.
     */
    private fun showDetailRows(details: List<TitleValue>) {
        val layout = requireView().findViewById<ConstraintLayout>(ViewIds.accountDetailConstraintLayout)!!

        val flow = requireView().findViewById<Flow>(ViewIds.detailsFlow)!!
        val idsToRemove = flow.referencedIds
        // remove old rows (if any)
        for (id in idsToRemove) {
            layout.removeView(layout.findViewById(id))
        }

        val referencedIds: MutableSet<Int> = mutableSetOf()
        // create new ones
        for (row in details) {
            val rowView = AccountDetailRowView(context, row.title, row.value, ValueStyle.SMALL)
            referencedIds.add(rowView.id)
            layout.addView(rowView)
        }

        flow.referencedIds = referencedIds.toIntArray()
    }

    /**
     * The section's visibility follows a non-empty address title; a null address or an empty title
     * hides it, and both texts are then set to null.
     */
    private fun showAddress(address: TitleValue?) {
        val isEmpty = address?.title.isNullOrEmpty()
        requireView().findViewById<Group>(ViewIds.addressSection)!!.setVisibleOrGone(isEmpty.not())
        requireView().findViewById<TextView>(ViewIds.addressTitle)!!.apply {
            text = address?.title
        }
        requireView().findViewById<TextView>(ViewIds.addressValue)!!.apply {
            text = address?.value
        }
    }

    /**
     * A null better-deal model hides the section and clears both texts; the button text always
     * takes the account's primary colour.
     */
    private fun showFindBetterDeal(betterDealViewData: AccountDetailBetterDealViewData?, primaryColor: Int) {
        val shouldShowBetterDeal = betterDealViewData != null
        requireView().findViewById<Group>(ViewIds.findBetterDealSection)!!.setVisibleOrGone(shouldShowBetterDeal)
        requireView().findViewById<Button>(ViewIds.findBetterDealButton)!!.let {
            it.text = betterDealViewData?.title
            it.setTextColor(primaryColor)
        }
        requireView().findViewById<TextView>(ViewIds.findBetterDealDescription)!!.let {
            it.text = betterDealViewData?.description
        }
    }

    /**
     * Only the dispute button is toggled here; a null model hides it and clears its title.
     */
    private fun showDispute(disputeCtaViewData: DisputeCtaViewData?) {
        val shouldShowDispute = disputeCtaViewData != null
        requireView().findViewById<Button>(ViewIds.disputeButton)!!.let {
            it.setVisibleOrGone(shouldShowDispute)
            it.text = disputeCtaViewData?.title
        }
    }

    /**
     * An empty title hides only the title view; an empty year list hides the whole payment history
     * group without calling setHistory.
     */
    private fun showPaymentHistory(paymentHistory: PaymentHistorySectionViewData) {
        if (paymentHistory.title.isEmpty()) {
            requireView().findViewById<TextView>(ViewIds.paymentHistoryTitle)!!.visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(ViewIds.paymentHistoryTitle)!!.text = paymentHistory.title
        }
        if (paymentHistory.history.years.isEmpty()) {
            requireView().findViewById<Group>(ViewIds.paymentHistoryGroup)!!.visibility = View.GONE
        } else {
            requireView().findViewById<PaymentHistoryView>(ViewIds.paymentHistoryView)!!.setHistory(paymentHistory.history)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only OpenDeeplink and OpenWebPage are acted on, and any other action or a null from
     * getContentIfNotHandled falls to else. OpenDeeplink casts the host activity to ModalScreen,
     * so the cast throws ClassCastException if the activity does not implement it.
     */
    private fun onEvent(event: Event<AccountDetailAction>) {
        when (val action = event.getContentIfNotHandled()) {
            is OpenDeeplink -> (activity as ModalScreen).openLink(action.destination)
            is OpenWebPage -> webUtils.openLink(requireActivity(), action.destination)
            else -> {
                // do nothing
            }
        }
    }
}
