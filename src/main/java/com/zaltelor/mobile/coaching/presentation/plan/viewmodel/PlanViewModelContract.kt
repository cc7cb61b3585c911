package com.zaltelor.mobile.coaching.presentation.plan.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.coaching.presentation.plan.viewmodel.model.PlanEvent
import com.zaltelor.mobile.coaching.presentation.plan.viewmodel.model.PlanViewData
import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model.TodoListEvent
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource

interface PlanViewModelContract {
    /**
     * Setting a new non-null id starts a course load, and repeating the current id does nothing.
     */
    var loadingCourseId: String?

    val planViewData: MutableLiveData<Resource<PlanViewData>>
    val planEvents: MutableLiveData<Event<PlanEvent>>

    /**
     * Receives to-do list events forwarded from elsewhere and may turn them into planEvents.
     */
    fun onTodoListEvent(event: Event<TodoListEvent>)
}
