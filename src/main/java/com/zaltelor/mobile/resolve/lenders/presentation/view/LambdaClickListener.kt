/*
 * Adapts a Kotlin lambda to View.OnClickListener and passes each clicked view straight through.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view

import android.view.View

internal class LambdaClickListener(private val handler: (View) -> Unit) : View.OnClickListener {
  override fun onClick(view: View) {
    handler.invoke(view)
  }
}
