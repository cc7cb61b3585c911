/*
 * Requests a fresh insets pass for views added at runtime. Each ViewGroup added directly to this
 * layout gets a listener, and every view later added into that group calls requestApplyInsets.
 */
package com.zaltelor.mobile.design.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Sample usage in layouts
 * ```
    <com.zaltelor.mobile.design.common.InsetsFrameLayout
      android:layout_width="match_parent"
      android:layout_height="wrap_content"
      android:layout_gravity="start|bottom"
      android:padding="@dimen/spacing_xlarge">
      <!-- Content -->
      <!-- Content -->
    </com.zaltelor.mobile.design.common.InsetsFrameLayout>
 ```
 * */
class InsetsFrameLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  init {
    setOnHierarchyChangeListener(ChildInsetsListener())
  }

  class ChildInsetsListener : BaseHierarchyListener() {
    override fun onChildViewAdded(parent: View?, child: View?) {
      if (child is ViewGroup) {
        // Replaces any hierarchy listener the child already had. Views already inside the child
        // when it is added trigger nothing; only later additions do.
        child.setOnHierarchyChangeListener(NestedInsetsListener())
      }
    }

    class NestedInsetsListener : BaseHierarchyListener() {
      override fun onChildViewAdded(parent: View?, child: View?) {
        child?.requestApplyInsets()
      }
    }
  }

  abstract class BaseHierarchyListener : ViewGroup.OnHierarchyChangeListener {
    /**
     * Removals need no action, so subclasses only override additions.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) {
    }
  }
}
