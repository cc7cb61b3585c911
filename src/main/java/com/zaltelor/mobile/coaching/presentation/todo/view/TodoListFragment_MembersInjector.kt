package com.zaltelor.mobile.coaching.presentation.todo.view

import com.zaltelor.mobile.coaching.presentation.todo.viewmodel.TodoListViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import dagger.MembersInjector
import javax.inject.Provider

public class TodoListFragment_MembersInjector(
  private val factoryProvider: Provider<TodoListViewModelFactory>,
  private val intentUtilsProvider: Provider<IntentFactory>,
) : MembersInjector<TodoListFragment> {
  override public fun injectMembers(instance: TodoListFragment): Unit {
    injectFactory(instance, factoryProvider.get())
    injectIntentUtils(instance, intentUtilsProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      factoryProvider: Provider<TodoListViewModelFactory>,
      intentUtilsProvider: Provider<IntentFactory>,
    ): TodoListFragment_MembersInjector = TodoListFragment_MembersInjector(factoryProvider,
        intentUtilsProvider)

    @JvmStatic
    public fun injectFactory(instance: TodoListFragment, factory: TodoListViewModelFactory) {
      // Assigns the lateinit field directly.
      instance.factory = factory
    }

    @JvmStatic
    public fun injectIntentUtils(instance: TodoListFragment, intentUtils: IntentFactory) {
      instance.intentUtils = intentUtils
    }
  }
}
