/*
 * Creates PlanViewModel instances for ViewModelProvider from the four injected dependencies and
 * throws IllegalArgumentException for any other requested class.
 */
package com.zaltelor.mobile.coaching.presentation.plan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.coaching.domain.root.GetCoachingCoursesUseCase
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase

class PlanViewModelFactory(
    private val resourceProvider: ResourceProvider,
    private val getProfileUseCase: ProfileUseCase,
    private val getCoachingCoursesUseCase: GetCoachingCoursesUseCase,
    private val schedulerProvider: SchedulerProvider
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast to T is unchecked because of type erasure. It still holds, because the branch is
     * taken only when T is PlanViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        when {
            // isAssignableFrom also accepts supertypes: a request for ViewModel itself still
            // builds a PlanViewModel.
            modelClass.isAssignableFrom(PlanViewModel::class.java) -> {
                return PlanViewModel(
                    resourceProvider,
                    getProfileUseCase,
                    getCoachingCoursesUseCase,
                    schedulerProvider
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
