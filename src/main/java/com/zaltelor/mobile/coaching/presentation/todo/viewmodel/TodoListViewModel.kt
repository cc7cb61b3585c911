package com.zaltelor.mobile.coaching.presentation.todo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.coaching.domain.todo.CompleteTodoTaskUseCase
import com.zaltelor.mobile.coaching.domain.todo.GetTodoListUseCase
import com.zaltelor.mobile.coaching.presentation.root.CoachingCoordinator
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData.ActionData
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListRecyclerViewData.TaskType
import com.zaltelor.mobile.coaching.presentation.todo.view.TodoListViewData
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.OnLinkClick
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.TodoListCompleted
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.TodoListEvent
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.TodoListViewModelData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.VzaarUrls

/**
 * The to-do list of one course: loads it, completes the ticked tasks on the server and opens the
 * tasks' links and videos through the coordinator.
 */
class TodoListViewModel(
    private val getTodoListUseCase: GetTodoListUseCase,
    private val completeTodoTaskUseCase: CompleteTodoTaskUseCase,
    private val coordinator: CoachingCoordinator,
    private val vzaarUrls: VzaarUrls,
    private val mapper: TodoListViewModelMapper,
    private val schedulerProvider: SchedulerProvider
) : DisposableViewModel() {

    val viewData = MutableLiveData<Resource<TodoListViewData>>()
    val todoListEvents = MutableLiveData<Event<TodoListEvent>>()

    /**
     * Null until a non-null id is set; retry and onTaskChecked return early while it is null.
     */
    private var courseId: String? = null
    private var model: TodoListViewModelData? = null

    /** Loads the list of [courseId] when it differs from the one already loaded. */
    fun setLoadingCourseId(courseId: String?) {
        // Calling again with the same id does nothing, so only a change of course starts a new
        // request.
        if (courseId == null || courseId == this.courseId) return
        this.courseId = courseId
        load(courseId)
    }

    fun retry() {
        courseId?.let(::load)
    }

    private fun load(courseId: String) {
        // Loading is emitted on subscribe, and observeOn delivers the result to the main thread
        // before it touches LiveData.
        getTodoListUseCase.getTodoList(courseId)
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { viewData.value = Resource.Loading() }
            .subscribe({
                model = it
                // A fresh load always passes completedNow = false; only onTaskChecked passes true.
                showModel(it, false)
            }, { viewData.value = Resource.Error(it) })
            .also(::bind)
    }

    private fun showModel(data: TodoListViewModelData, completedNow: Boolean) {
        mapper.mapModelToViewData(data, completedNow)
            .subscribe({ viewData.value = Resource.Data(it) }, { viewData.value = Resource.Error(it) })
            .also(::bind)
    }

    /**
     * Completes the task on the server, then marks it done in the list; when it was the last open
     * task the list shows its "all done" item and [TodoListCompleted] is sent.
     */
    fun onTaskChecked(taskId: Long) {
        val courseId = courseId ?: return
        val data = model ?: return
        // Tasks are searched across all sections, with each id converted by toLong, so taskId 42
        // finds the first task whose id converts to 42; with no match, nothing is sent.
        val task = data.sections.orEmpty().flatMap { it.tasks.orEmpty() }
            .find { it.id?.toLong() == taskId } ?: return
        completeTodoTaskUseCase.setTaskComplete(courseId, taskId.toString())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                // The task inside model is changed directly, so the kept model stays current and
                // the next check counts this task as done.
                task.completed = true
                task.timeOfCheck = System.currentTimeMillis()
                // For example, with three tasks of which two are done, checking the third makes
                // allDone true; a task whose completed is null counts as open.
                val allDone = data.sections.orEmpty().flatMap { it.tasks.orEmpty() }.all { it.completed == true }
                showModel(data, allDone)
                if (allDone) todoListEvents.value = Event(TodoListCompleted)
            }, { viewData.value = Resource.Error(it) })
            .also(::bind)
    }

    /**
     * Videos open in the player; links the app knows go back to the screen as [OnLinkClick],
     * the others open outside the app.
     */
    fun onTaskClicked(action: ActionData) {
        // Branch order decides: a WATCH action with both video ids plays youtubeId, and a WATCH
        // with neither id, or any other type, falls through to its url if it has one.
        when {
            action.type == TaskType.WATCH && action.youtubeId != null ->
                coordinator.openYoutubeVideo(action.youtubeId)
            action.type == TaskType.WATCH && action.vzaarUrl != null ->
                coordinator.openVideoUrl(vzaarUrls.getVideoUrl(action.vzaarUrl))
            action.url != null -> coordinator.navigateOrTranslateToDeepLink(action.url)?.let {
                todoListEvents.value = Event(OnLinkClick(it))
            }
        }
    }
}
