/*
 * Base for screens that publish a titled list of rows. A subclass supplies getTitleResId,
 * loadItems and onItemClick. start() subscribes loadItems and drives stateLiveData through
 * Loading, then Data or Error, and runs onStart only after the items are posted. One-shot messages
 * such as navigation and error dialogs go through eventLiveData wrapped in Event, keeping screen
 * state and single events on separate streams.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.account.main.presentation.view.event.Navigate
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.SectionDialog
import com.zaltelor.mobile.account.main.presentation.view.event.SectionErrorDialog
import com.zaltelor.mobile.account.main.presentation.view.event.SectionViewData
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import io.reactivex.Completable
import io.reactivex.Single
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString

abstract class ItemListViewModel(
    private val resourceProvider: ResourceProvider
) : DisposableViewModel(), HasResourceProvider {

    /**
     * Lets the getString helper resolve strings through the injected provider.
     */
    override fun getResourceProvider(): ResourceProvider = resourceProvider

    private val _stateLiveData = MutableLiveData<Resource<SectionViewData>>()
    private val _eventLiveData = MutableLiveData<Event<SectionDialog>>()

    val stateLiveData: LiveData<Resource<SectionViewData>>
        get() = _stateLiveData
    val eventLiveData: LiveData<Event<SectionDialog>>
        get() = _eventLiveData

    protected fun postViewError(error: SectionErrorDialog) {
        _eventLiveData.postValue(Event(error))
    }

    protected fun errorState(error: Throwable) {
        _stateLiveData.postValue(Resource.Error(error))
    }

    protected fun postLoading() {
        _stateLiveData.postValue(Resource.Loading())
    }

    protected fun postNavigation(destinationId: Int) {
        _eventLiveData.postValue(Event(Navigate(destinationId)))
    }

    protected abstract fun getTitleResId(): Int

    protected abstract fun loadItems(): Single<List<RowViewData>>

    /**
     * Method will be called once successfully initial items are posted to user
     */
    open fun onStart(): Completable {
        return Completable.complete()
    }

    protected fun updateItems(items: List<RowViewData>) {
        postItemsState(items)
    }

    /**
     * The title is resolved again on every post. postValue hands the value to the main thread, so
     * if several posts land before it runs, only the last one is delivered.
     */
    protected fun postItemsState(items: List<RowViewData>, isLoading: Boolean = false) {
        _stateLiveData.postValue(
            Resource.Data(
                SectionViewData(
                    title = getString(getTitleResId()),
                    isLoading = isLoading,
                    items = items
                )
            )
        )
    }

    abstract fun onItemClick(item: RowViewData)

    /**
     * doOnSubscribe posts Loading before the source runs. On success the items are posted and
     * onStart is chained; on error the error state is posted and onStart never runs. Calling start
     * again reloads from scratch.
     */
    fun start() {
        bind(
            loadItems()
                .doOnSubscribe { postLoading() }
                .doOnSuccess(LambdaConsumer(::updateItems))
                .doOnError(LambdaConsumer(::errorState))
                .flatMapCompletable { onStart() }
                .subscribeEmpty()
        )
    }
}
