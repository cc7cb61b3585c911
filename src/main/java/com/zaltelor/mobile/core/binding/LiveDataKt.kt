/*
 * Observes LiveData through a Fragment's view lifecycle instead of the Fragment itself, so
 * observers stop with the view. The Resource variants split each emission into loading, data and
 * error callbacks.
 */
package com.zaltelor.mobile.core.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.observe.ResultObserver

fun <T> LiveData<T>.observeWithOwner(owner: LifecycleOwner, onNext: (T) -> Unit) {
    // The Fragment must have a view at call time, since viewLifecycleOwner throws otherwise.
    return observe(if (owner is Fragment) owner.viewLifecycleOwner else owner) {
        // A null emission throws NullPointerException here.
        onNext(it!!)
    }
}

fun <T> LiveData<Resource<T>>.observeResource(
    owner: LifecycleOwner, notifyLoadingEnd: Boolean = true, observer: ResultObserver<T>
) {
    val lOwner = if (owner is Fragment) owner.viewLifecycleOwner else owner
    return observe(lOwner) {
        val itIsNotLoading = it !is Resource.Loading
        // Any state other than Loading first reports onLoading(false), so loading ends before
        // onNext or onError runs. With notifyLoadingEnd false, that signal never arrives.
        if (itIsNotLoading && notifyLoadingEnd) {
            observer.onLoading(false)
        }

        when {
            it is Resource.Loading -> {
                observer.onLoading(true)
            }
            it is Resource.Data -> {
                observer.onNext(it.data)
            }
            it is Resource.Error -> {
                observer.onError(it.throwable)
            }
        }
    }
}

fun <T> LiveData<Resource<T>>.observeResourceCallbacks(
    owner: LifecycleOwner,
    notifyLoadingEnd: Boolean = true,
    onNext: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    onLoading: ((Boolean) -> Unit)? = null
) {
    val lOwner = if (owner is Fragment) owner.viewLifecycleOwner else owner
    return observe(lOwner) {
        val itIsNotLoading = it !is Resource.Loading
        if (itIsNotLoading && notifyLoadingEnd) {
            onLoading?.invoke(false)
        }

        when {
            it is Resource.Loading -> {
                // Forwards the Loading state's own isLoading flag, whereas observeResource always
                // passes true.
                onLoading?.invoke(it.isLoading)
            }
            it is Resource.Data -> {
                onNext?.invoke(it.data)
            }
            it is Resource.Error -> {
                onError?.invoke(it.throwable)
            }
        }
    }
}
