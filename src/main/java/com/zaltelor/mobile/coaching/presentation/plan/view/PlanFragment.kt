package com.zaltelor.mobile.coaching.presentation.plan.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.zaltelor.mobile.apprate.InAppReviewAnalytics
import com.zaltelor.mobile.apprate.ReviewLauncher
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.extensions.coachingComponent
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatFragment
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.ChatViewModel
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.ChatViewModelFactory
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.RedirectToToDo
import com.zaltelor.mobile.coaching.presentation.plan.utils.SharedElementCoordinator
import com.zaltelor.mobile.coaching.presentation.plan.utils.sharedElementViewProperties
import com.zaltelor.mobile.coaching.presentation.plan.viewmodel.PlanViewModel
import com.zaltelor.mobile.coaching.presentation.plan.viewmodel.PlanViewModelFactory
import com.zaltelor.mobile.coaching.presentation.plan.viewmodel.model.PlanViewData
import com.zaltelor.mobile.coaching.presentation.plan.viewmodel.model.PresentPopup
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListFragment
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.TodoListViewModel
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.TodoListViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.PlanPage
import com.zaltelor.mobile.design.base.BaseFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_plan.*

/**
 * A coaching plan: its header, the chat with the coach and the plan's to-do list, one page at a
 * time ([PlanFragmentArgs.plan] picks the first). The chat's last step moves to the to-do list and
 * asks for an app review; completing the to-do list shows the "all done" badge, which then flies
 * into the list.
 */
class PlanFragment : BaseFragment() {

    @Inject
    lateinit var planViewModelFactory: PlanViewModelFactory

    @Inject
    lateinit var todoListViewModelFactory: TodoListViewModelFactory

    @Inject
    lateinit var chatViewModelFactory: ChatViewModelFactory

    @Inject
    lateinit var googleInAppReviewHelper: ReviewLauncher

    @Inject
    lateinit var inAppReviewAnalytics: InAppReviewAnalytics

    override val layoutResource: Int = R.layout.fragment_plan

    private val args by lazy { PlanFragmentArgs.fromBundle(requireArguments()) }
    private lateinit var planViewModel: PlanViewModel
    // Created with the fragment and never replaced, so the popup's source and the to-do page's
    // target always meet in this one instance.
    private val sharedElementCoordinator = SharedElementCoordinator()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done in onAttach so the factories exist before onViewCreated uses them; if
        // coachingComponent() returns null, nothing is injected.
        coachingComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        planViewModel = obtainViewModel(planViewModelFactory, PlanViewModel::class.java)
        planViewModel.loadingCourseId = args.course
        planViewModel.planViewData.observeWithOwner(this) { resource ->
            if (resource is Resource.Data) showHeader(resource.data)
        }
        planViewModel.planEvents.observeWithOwner(this) { event ->
            (event.getContentIfNotHandled() as? PresentPopup)?.let(::presentPopup)
        }
        obtainViewModel(todoListViewModelFactory, TodoListViewModel::class.java)
            .todoListEvents.observeWithOwner(this, planViewModel::onTodoListEvent)
        obtainViewModel(chatViewModelFactory, ChatViewModel::class.java)
            .chatEvents.observeWithOwner(this) { event ->
                if (event.peekContent() is RedirectToToDo) {
                    event.getContentIfNotHandled()?.let {
                        showPage(PlanPage.TODO)
                        requestReview()
                    }
                }
            }

        planChatTab.setOnClickListener { showPage(PlanPage.CHAT) }
        planTodoTab.setOnClickListener { showPage(PlanPage.TODO) }
        // Only a first creation opens args.plan; after recreation the restored child stays, where
        // calling showPage here could have replaced it with a different page.
        if (savedInstanceState == null) showPage(args.plan)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // This also runs for children restored after recreation, so a restored to-do page gets the
        // coordinator too.
        if (childFragment is TodoListFragment) {
            childFragment.sharedElementCoordinator = sharedElementCoordinator
        }
    }

    private fun currentPage(): Fragment? = childFragmentManager.findFragmentById(R.id.planContainer)

    private fun showPage(page: PlanPage) {
        val current = currentPage()
        // Asking for the page already shown returns early, so tab taps and redirects don't
        // recreate the child and lose its state.
        if (page == PlanPage.CHAT && current is ChatFragment) return
        if (page == PlanPage.TODO && current is TodoListFragment) return
        val fragment = when (page) {
            PlanPage.CHAT -> ChatFragment.newInstance(args.course)
            PlanPage.TODO -> TodoListFragment.newInstance(args.course)
        }
        planChatTab.isSelected = page == PlanPage.CHAT
        planTodoTab.isSelected = page == PlanPage.TODO
        showFab(false)
        childFragmentManager.beginTransaction().replace(R.id.planContainer, fragment).commitNow()
    }

    private fun showHeader(data: PlanViewData) {
        planTitle.text = data.title
        planDescription.text = data.description
        Glide.with(this).load(data.imageUrl).into(planImage)
    }

    /** Shows the badge; the badge's icon is the element that flies into the to-do list. */
    private fun presentPopup(popup: PresentPopup) {
        planBadgePopup.setBadgeIconRes(popup.imageRes)
        planBadgePopup.setTitle(popup.title)
        planBadgePopup.setDescription(popup.description)
        // The icon is measured inside animateIn's callback, and both sourceProperties and
        // sharedElement are set before start(), so the coordinator begins with a known source; the
        // 2000 ms constant is the auto-dismiss time passed in.
        planBadgePopup.animateIn(BADGE_AUTO_DISMISS_MILLIS) {
            val icon = planBadgePopup.getBadgeIconView()
            sharedElementCoordinator.sourceProperties = icon.sharedElementViewProperties
            sharedElementCoordinator.sharedElement = icon
            sharedElementCoordinator.start()
        }
    }

    private fun requestReview() {
        // With no activity, as when the fragment is detached, the request is skipped; trackPrompt
        // runs only if the launcher invokes the callback.
        activity?.let { activity ->
            googleInAppReviewHelper.requestReview(activity) { inAppReviewAnalytics.trackPrompt() }
        }
    }

    // INVISIBLE keeps the shadow's space in the layout, unlike the GONE used in showFab; the safe
    // call does nothing when the view can't be found.
    fun showHeaderShadow(show: Boolean) {
        planHeaderShadow?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun showFab(show: Boolean) {
        planFab?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private companion object {
        const val BADGE_AUTO_DISMISS_MILLIS = 2000L
    }
}
