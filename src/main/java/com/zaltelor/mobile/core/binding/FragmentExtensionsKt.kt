/*
 * ViewModel lookup for fragments: the first two scope instances to the fragment, and the keyed
 * form keeps one per key for the same class; obtainActivityViewModel scopes to the host activity,
 * so its fragments share one, and needs the fragment attached.
 */
@file:JvmName("FragmentExtensionsKt")

package com.zaltelor.mobile.core.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

fun <T : ViewModel> Fragment.obtainViewModel(
    factory: ViewModelProvider.Factory,
    viewModelClass: Class<T>
): T =
    ViewModelProviders.of(this, factory).get(viewModelClass)

fun <T : ViewModel> Fragment.obtainViewModel(
    factory: ViewModelProvider.Factory,
    key: String,
    viewModelClass: Class<T>
): T = ViewModelProviders.of(this, factory).get(key, viewModelClass)

fun <T : ViewModel> Fragment.obtainActivityViewModel(
    factory: ViewModelProvider.Factory,
    viewModelClass: Class<T>
): T =
    ViewModelProviders.of(activity!!, factory).get(viewModelClass)
