/*
 * Shows a course's to-do list in a RecyclerView whose rows are drawn by a set of delegates, fed by
 * a view model created with the parent fragment as owner when there is one. Injection in onAttach
 * has to come before onViewCreated, which reads the factory. The view model's result stream drives
 * the screen: onLoading switches between loader and list, onError hides both and shows the error
 * view, and onNext diffs the new rows into the adapter. Scrolling tells a parent PlanFragment
 * whether its header needs a shadow, link events open through the host activity, and the all-done
 * badge starts a shared element animation.
 */
package com.zaltelor.mobile.coaching.presentation.todo.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.extensions.coachingComponent
import com.zaltelor.mobile.coaching.presentation.plan.utils.HeaderShadowManager
import com.zaltelor.mobile.coaching.presentation.plan.utils.SharedElementCoordinator
import com.zaltelor.mobile.coaching.presentation.plan.utils.sharedElementViewProperties
import com.zaltelor.mobile.coaching.presentation.plan.view.PlanFragment
import com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.TodoListDiffCallback
import com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.delegates.CompletedTasksCarouselDelegate
import com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.delegates.DescriptionTitleDelegate
import com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.delegates.SectionTitleDelegate
import com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.delegates.TaskItemDelegate
import com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.delegates.TodoAllDoneDelegate
import com.zaltelor.mobile.coaching.presentation.todo.view.tasklist.delegates.TodoTitleDelegate
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.TodoListViewModel
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.TodoListViewModelFactory
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.OnLinkClick
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.TodoListEvent
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.ModalScreen
import com.zaltelor.mobile.design.base.BaseFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_todo_list.*

class TodoListFragment : BaseFragment(), ResultObserver<TodoListViewData>,
    HeaderShadowManager {

    private lateinit var viewModel: TodoListViewModel
    private lateinit var adapter: DelegateAdapter<TodoListRecyclerViewData>
    @Inject
    lateinit var factory: TodoListViewModelFactory
    @Inject
    lateinit var intentUtils: IntentFactory
    // Not set in this class, so it must be assigned before onBadgeTargetReady runs, or reading
    // this lateinit property throws.
    lateinit var sharedElementCoordinator: SharedElementCoordinator

    override val layoutResource: Int
        get() = R.layout.fragment_todo_list

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If coachingComponent() returns null, nothing is injected and the factory access in
        // onViewCreated throws.
        coachingComponent()?.inject(this)
    }

    // True once the list has moved past its first item
    override val headerShouldShowShadow: Boolean
        get() = (todoListRecycler?.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            layoutManager.findFirstCompletelyVisibleItemPosition() > 0
        } ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the parent fragment as owner means a fragment nested in a parent gets the view
        // model held in the parent's scope, not a private one.
        viewModel = (parentFragment ?: this).obtainViewModel(factory, TodoListViewModel::class.java)
        // The argument is null when the fragment was built without newInstance, so the view model
        // gets a null course id.
        viewModel.setLoadingCourseId(arguments?.getString(KEY_COURSE_ID))

        val taskItemDelegate =
            TaskItemDelegate(clickListener = viewModel::onTaskClicked, checkListener = viewModel::onTaskChecked)

        val todoCarouselDelegate =
            CompletedTasksCarouselDelegate(clickListener = viewModel::onTaskClicked)

        val delegates = arrayOf(
            TodoTitleDelegate(),
            DescriptionTitleDelegate(),
            TodoAllDoneDelegate(onBadgeTargetReady = this::onBadgeTargetReady),
            SectionTitleDelegate(),
            taskItemDelegate,
            todoCarouselDelegate
        )
        // Stable ids must be turned on before the adapter is attached below, because
        // RecyclerView.Adapter refuses to change this once it has observers.
        adapter = DelegateAdapter(DelegateManager(*delegates)).apply {
            setHasStableIds(true)
        }

        todoListRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        todoListRecycler.adapter = adapter
        // Observing begins only after the adapter is attached, so the first onNext already has an
        // adapter to diff into.
        viewModel.viewData.observeResource(this, observer = this)
        viewModel.todoListEvents.observeWithOwner(this, ::onEvent)
        todoListRecycler.addOnScrollListener(scrollListener)

        errorView.retryClickListener = { viewModel.retry() }
        errorView.contactUsClickListener = {
            startActivity(intentUtils.createEmailIntent(activity!!))
        }
    }

    override fun onNext(viewData: TodoListViewData) {
        dispatchNewViewData(viewData.todoListData)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Runs on every scroll step; with the first fully visible row at position 2 the shadow is
        // shown, at 0 it is hidden, and nothing happens if the parent is not a PlanFragment.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (parentFragment as? PlanFragment)?.showHeaderShadow(headerShouldShowShadow)
        }
    }

    private fun dispatchNewViewData(viewData: List<TodoListRecyclerViewData>) {
        // The diff compares the adapter's current rows with the new ones before they are replaced,
        // and it is computed on the calling thread.
        val result = DiffUtil.calculateDiff(TodoListDiffCallback(adapter.items, viewData))
        // The new list is stored before the updates are dispatched, so the adapter's notify calls
        // bind against rows that already match.
        adapter.items = viewData
        result.dispatchUpdatesTo(adapter)
    }

    private fun onBadgeTargetReady(
        sourceView: ImageView,
        getReadyCallback: () -> Unit,
        targetAnimationEndCallback: () -> Unit,
        ) {
        sharedElementCoordinator.apply {
            targetProperties = sourceView.sharedElementViewProperties
            sharedElementTransitionStart = getReadyCallback
            sharedElementTransitionEnd = targetAnimationEndCallback
            // Called last so the coordinator starts with the target properties and both callbacks
            // already in place.
            start()
        }
    }

    private fun onEvent(event: Event<TodoListEvent>) {
        // Reading with peekContent leaves events that are not links available to other observers.
        val eventInfo = event.peekContent()
        if (eventInfo is OnLinkClick) {
            // The link opens only when getContentIfNotHandled returns content. The cast throws
            // ClassCastException if the host activity is not a ModalScreen.
            event.getContentIfNotHandled()?.let {
                (activity as ModalScreen).openLink(eventInfo.link)
            }
        }
    }

    // GONE removes the loader and list from layout entirely, unlike the INVISIBLE used while
    // loading.
    override fun onError(error: Throwable) {
        todoListLoader.visibility = View.GONE
        todoListRecycler.visibility = View.GONE
        errorView.show()
    }

    override fun onLoading(isLoading: Boolean) {
        // INVISIBLE keeps each view's layout space, so switching between loader and list does not
        // change layout size.
        todoListLoader.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        todoListRecycler.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        errorView.hide()
    }

    companion object {
        private const val KEY_COURSE_ID = "courseId"

        @JvmStatic
        fun newInstance(courseId: String) =
            TodoListFragment().apply { arguments = Bundle().apply { putString(KEY_COURSE_ID, courseId) } }
    }
}
