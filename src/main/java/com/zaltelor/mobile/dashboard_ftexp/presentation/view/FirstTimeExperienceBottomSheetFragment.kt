/*
 * Shows a first-time experience in a bottom sheet, but only when the presenter reports it enabled.
 * In that case the fragment reveals the container, wires the sheet callbacks, observes view data
 * and one-shot events, attaches the card list and then starts the presenter. Observers are
 * registered before start(), so anything start() publishes reaches the view. View data fills the
 * title, subtitle and action cards, and swaps to an empty-state block when there are no cards.
 * Sliding the sheet drives the top corner radius and the MotionLayout progress together, while
 * deep-link events go to the navigator.
 */
package com.zaltelor.mobile.dashboard_ftexp.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemDiffCallback
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.dashboard_ftexp.presentation.view.adapter.ActionCardDelegate
import com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime.ActionCardViewData
import com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime.FirstTimeExperienceAction
import com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime.FirstTimeExperienceViewData
import com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime.NavigateDeepLink
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.design.text.jumbo.CSJumbo4
import com.zaltelor.mobile.firsttime.R
import com.zaltelor.mobile.cardstate.FirstTimeExperiencePresenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FirstTimeExperienceBottomSheetFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<FirstTimeExperiencePresenter>

    @Inject
    lateinit var screenNavigator: Navigator

    override val layoutResource: Int = R.layout.fragment_first_time_experience

    private val viewModel by viewModels<FirstTimeExperiencePresenter> { viewModelFactory }
    /**
     * Lazy, so the view model is first touched only after onAttach has injected the factory. Card
     * callbacks forward to the presenter's seen and dismiss methods. Stable IDs are set here,
     * before setupRecyclerView attaches the adapter to the list.
     */
    private val adapter by lazy { DelegateAdapter(DelegateManager(ActionCardDelegate(viewModel::markActionCardSeen, viewModel::dismissActionCard))).apply { setHasStableIds(true) } }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so both injected fields are filled before the fragment moves
        // further through its lifecycle. The viewModels delegate cannot build the presenter
        // without the factory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When disabled, nothing below runs: the container keeps its layout visibility, no
        // observers exist and the presenter is never started.
        if (viewModel.isFirstTimeExperienceEnabled()) {
            view.findViewById<MotionLayout>(R.id.firstTimeExperienceContainer)!!.visibility = View.VISIBLE

            setupBottomSheet()
            viewModel.viewData.observeWithOwner(viewLifecycleOwner, ::onViewData)
            viewModel.events.observeWithOwner(viewLifecycleOwner, ::onEvent)
            setupRecyclerView()

            viewModel.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onViewData(viewData: FirstTimeExperienceViewData) {
        requireView().findViewById<CSJumbo4>(R.id.title)!!.text = viewData.title
        requireView().findViewById<CSBody2>(R.id.subtitle)!!.text = viewData.subtitle
        // The diff is taken against the old items before they are replaced
        val diffResult = DiffUtil.calculateDiff(object : ItemDiffCallback<ActionCardViewData>(oldItems = adapter.items, newItems = viewData.actionCards) {
            // A null payload means a changed card gets a full rebind, never a partial one.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = null
        })
        // The new list must be in place before dispatchUpdatesTo, because the resulting
        // notifications make the RecyclerView read positions and counts from the adapter.
        adapter.setItems(viewData.actionCards)
        diffResult.dispatchUpdatesTo(adapter)

        // The subtitle and list show only when there is at least one card, and the three
        // empty-state views show in exactly the opposite case. For example, an empty list hides
        // the list and reveals the icon, title and description.
        requireView().findViewById<CSBody2>(R.id.subtitle)!!.setVisibleOrGone(viewData.actionCards.isNotEmpty())

        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.setVisibleOrGone(viewData.actionCards.isNotEmpty())
        requireView().findViewById<ImageView>(R.id.emptyIcon)!!.setVisibleOrGone(viewData.actionCards.isEmpty())
        requireView().findViewById<CSHeading2>(R.id.emptyTitle)!!.setVisibleOrGone(viewData.actionCards.isEmpty())
        requireView().findViewById<CSBody1>(R.id.emptyDescription)!!.setVisibleOrGone(viewData.actionCards.isEmpty())

    }

    private fun onEvent(event: Event<FirstTimeExperienceAction>) {
        when (val action = event.getContentIfNotHandled()) {
            is NavigateDeepLink -> screenNavigator.openDeeplink(action.deepLink)
            null -> Unit
        }
    }

    private fun setupBottomSheet() {
        // Assumes the root view's parent carries a BottomSheetBehavior in its CoordinatorLayout
        // params. Either cast throws if it does not.
        val bottomSheet = requireView().parent as ViewGroup
        val bottomSheetBehavior = (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val maxRadius = resources.getDimensionPixelSize(R.dimen.bottom_sheet_collapsed_radius)
                // slideOffset runs below 0 between hidden and collapsed, so clamping keeps the
                // radius at its maximum there.
                val progress = slideOffset.coerceIn(0F, 1F)

                // Top corners flatten out as the sheet expands
                val radius = -(progress * maxRadius) + maxRadius

                // mutate() lets the radius change without touching other users of the same
                // drawable state. The first child's background must be a GradientDrawable.
                val drawable = (bottomSheet as ViewGroup)[0].background.mutate() as GradientDrawable
                // The eight values are x/y pairs for top-left, top-right, bottom-right and
                // bottom-left. Zeros keep the bottom corners square.
                drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F)
                // The clamped progress also moves the MotionLayout transition in step with the
                // sheet.
                requireView().findViewById<MotionLayout>(R.id.firstTimeExperienceContainer)!!.progress = progress
            }

            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Other states, such as dragging, settling and hidden, fall through without
                // tracking.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> viewModel.trackScreenClosed()
                    BottomSheetBehavior.STATE_EXPANDED -> viewModel.trackScreenShown()
                }
            }
        })


        // Keeps the drag indicator below the status bar in the expanded state
        requireView().setOnApplyWindowInsetsListener { _, insets ->
            requireView().findViewById<MotionLayout>(R.id.firstTimeExperienceContainer)!!.getConstraintSet(R.id.expanded)?.let { set ->
                val marginTop = insets.systemWindowInsetTop + resources.getDimensionPixelSize(R.dimen.margin_16dp)
                set.setMargin(R.id.dragIndicator, ConstraintSet.TOP, marginTop)
            }

            // The insets are returned unconsumed, so the rest of the hierarchy still receives
            // them.
            insets
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
    }
}
