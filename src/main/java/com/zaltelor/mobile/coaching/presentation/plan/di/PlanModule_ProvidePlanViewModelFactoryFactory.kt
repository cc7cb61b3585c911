/*
 * Dagger Factory that supplies a PlanViewModelFactory by asking PlanModule to build one. Each
 * dependency is held as a Provider and resolved only when get() runs, so constructing this class
 * creates nothing. The static helpers let callers build the Factory, or call the module directly
 * with ready values, without holding an instance.
 */
package com.zaltelor.mobile.coaching.presentation.plan.di

import com.zaltelor.mobile.coaching.domain.root.GetCoachingCoursesUseCase
import com.zaltelor.mobile.coaching.presentation.plan.viewmodel.PlanViewModelFactory
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PlanModule_ProvidePlanViewModelFactoryFactory(
    private val module: PlanModule,
    private val param0: Provider<ResourceProvider>,
    private val param1: Provider<ProfileUseCase>,
    private val param2: Provider<GetCoachingCoursesUseCase>,
    private val param3: Provider<SchedulerProvider>
) : Factory<PlanViewModelFactory> {

    /**
     * Each call resolves all four providers in order and asks the module again; this class itself
     * caches nothing.
     */
    override fun get(): PlanViewModelFactory {
        return providePlanViewModelFactory(module, param0.get(), param1.get(), param2.get(), param3.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: PlanModule,
            param0: Provider<ResourceProvider>,
            param1: Provider<ProfileUseCase>,
            param2: Provider<GetCoachingCoursesUseCase>,
            param3: Provider<SchedulerProvider>
        ): PlanModule_ProvidePlanViewModelFactoryFactory {
            return PlanModule_ProvidePlanViewModelFactoryFactory(module, param0, param1, param2, param3)
        }

        @JvmStatic
        fun providePlanViewModelFactory(
            module: PlanModule,
            param0: ResourceProvider,
            param1: ProfileUseCase,
            param2: GetCoachingCoursesUseCase,
            param3: SchedulerProvider
        ): PlanViewModelFactory {
            // Throws NullPointerException with this message if the module returns null, so the
            // failure shows at the provision point.
            return Preconditions.checkNotNull(
                module.providePlanViewModelFactory(param0, param1, param2, param3),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
