package com.zaltelor.mobile.coaching.presentation.plan.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.domain.root.GetCoachingCoursesUseCase
import com.zaltelor.mobile.coaching.presentation.plan.viewmodel.model.PlanEvent
import com.zaltelor.mobile.coaching.presentation.plan.viewmodel.model.PlanViewData
import com.zaltelor.mobile.coaching.presentation.plan.viewmodel.model.PresentPopup
import com.zaltelor.mobile.coaching.presentation.root.viewmodel.model.CoachingCourseData
import com.zaltelor.mobile.coaching.presentation.root.viewmodel.model.CoachingCourseViewModelData
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.TodoListCompleted
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.TodoListEvent
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import kotlin.properties.Delegates

internal class PlanViewModel(
    private val resourceProvider: ResourceProvider,
    private val getProfileUseCase: ProfileUseCase,
    private val getCoachingCoursesUseCase: GetCoachingCoursesUseCase,
    private val schedulerProvider: SchedulerProvider
) : DisposableViewModel(), PlanViewModelContract {

    /**
     * The observable delegate calls loadCourse only when the id changes, so assigning the same id
     * again does not refetch, and assigning null leaves the current planViewData untouched.
     */
    override var loadingCourseId: String? by Delegates.observable<String?>(null) { _, old, new ->
        if (old != new) {
            new?.let(::loadCourse)
        }
    }
    override val planViewData = MutableLiveData<Resource<PlanViewData>>()
    override val planEvents = MutableLiveData<Event<PlanEvent>>()

    private fun asViewData(data: CoachingCourseData) = PlanViewData(
        title = data.chatTitle,
        description = data.chatDescription,
        imageUrl = data.chatIcon
    )

    private fun createTodoListCompletePopupEvent(): Event<PresentPopup> {
        // A missing cached profile or first name falls back to an empty string, so the greeting is
        // still formatted instead of failing.
        val firstName = getProfileUseCase.getCachedProfile()?.firstName.orEmpty()
        return Event(
            PresentPopup(
                imageRes = R.drawable.ic_all_done,
                title = resourceProvider.getString(R.string.you_have_done_it),
                description = resourceProvider.getFormattedString(R.string.great_work_name, firstName)
            )
        )
    }

    internal fun loadCourse(courseId: String) {
        getCoachingCoursesUseCase.getCoachingCourses()
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ onCoursesLoaded(it, courseId) }, { onCoursesLoadError(it) })
            .also(::bind)
    }

    private fun onCoursesLoaded(data: CoachingCourseViewModelData, courseId: String) {
        // The match ignores case, so courseId "abc" selects a course with id "ABC"; if nothing
        // matches, planViewData keeps its previous value and no error is posted.
        data.coachingCourses.find { it.id.equals(courseId, ignoreCase = true) }
            ?.let {
                planViewData.value = Resource.Data(asViewData(it))
            }
    }

    /**
     * Load errors move planViewData to an error state.
     */
    private fun onCoursesLoadError(e: Throwable) {
        planViewData.value = Resource.Error(e)
    }

    private fun setTodoListCompleteEvent() {
        val popupEvent = createTodoListCompletePopupEvent()
        planEvents.value = popupEvent
    }

    override fun onTodoListEvent(event: Event<TodoListEvent>) {
        when (event.peekContent()) {
            is TodoListCompleted -> {
                setTodoListCompleteEvent()
            }
            else -> Unit
        }
    }
}
