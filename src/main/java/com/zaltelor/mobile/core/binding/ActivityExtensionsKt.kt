/*
 * Activity helpers: obtainViewModel returns the ViewModel of that class scoped to this activity,
 * and the factory creates it only if none exists yet; toastShort shows a short toast.
 */
package com.zaltelor.mobile.core.binding

import android.app.Activity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

fun <T : ViewModel> AppCompatActivity.obtainViewModel(
    factory: ViewModelProvider.Factory,
    viewModelClass: Class<T>
): T =
    ViewModelProviders.of(this, factory).get(viewModelClass)


fun Activity.toastShort(message: String) =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
