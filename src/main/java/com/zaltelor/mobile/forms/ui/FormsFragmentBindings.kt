/*
 * Copies each injected dependency onto the matching property of a FormsFragment: the activity
 * navigator, view model factory, resource provider and screen navigator. Each method only assigns
 * one property and reads nothing, so the calls can run in any order.
 */
package com.zaltelor.mobile.forms.ui

import com.zaltelor.mobile.core.navigator.ActivityNavigator
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.forms.domain.viewmodel.FormsViewModelFactory

class FormsFragmentBindings {
    companion object {
        @JvmStatic
        fun bindActivityNavigator(instance: FormsFragment, activityNavigator: ActivityNavigator) {
            instance.activityNavigator = activityNavigator
        }

        @JvmStatic
        fun bindViewModelFactory(instance: FormsFragment, formsViewModelFactory: FormsViewModelFactory) {
            instance.formsViewModelFactory = formsViewModelFactory
        }

        @JvmStatic
        fun bindResourceProvider(instance: FormsFragment, resourceProvider: ResourceProvider) {
            instance.resourceProvider = resourceProvider
        }

        @JvmStatic
        fun bindScreenNavigator(instance: FormsFragment, screenNavigator: Navigator) {
            instance.screenNavigator = screenNavigator
        }
    }
}
