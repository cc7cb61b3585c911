/*
 * Helpers for Views and ViewGroups. They change visibility either instantly or with 300 ms alpha
 * fades, add one-shot layout callbacks, read resources through the view's context, edit margins,
 * and convert screen coordinates into offsets inside a group. hide fades alpha to 0 and applies
 * the visibility only in an end listener. show and crossFade clear the shared animator's listener,
 * so a hide that is still running cannot set GONE afterwards. Coordinates come from
 * getLocationOnScreen, so they are meaningful only once the views are laid out.
 */
@file:JvmName("ViewExtensionsKt")

package com.zaltelor.mobile.core.binding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Alpha and VISIBLE are set before animating so the fade starts from startAlpha. The null listener
 * drops any end callback left behind by an earlier hide.
 */
fun View.crossFade(duration: Long = 1000, startDelay: Long = 0, startAlpha: Float = 0f) {
    alpha = startAlpha
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .setDuration(duration)
        .setListener(null)
        .setStartDelay(startDelay)
}

fun <T> ViewGroup.getChildren(): Sequence<T> {
    // The sequence is lazy, so children are read when it is iterated, not when this is called. The
    // cast to T is unchecked.
    return (0 until childCount).asSequence().map { getChildAt(it) as T }
}

fun View.getDimen(id: Int): Int {
    return context.getDimen(id)
}

fun View.getString(@StringRes stringRes: Int, vararg formatArgs: Any): String {
    return context.resources.getString(stringRes, *formatArgs)
}

/**
 * Example: the group is at screen (0, 200) and the view is at (40, 260), which gives margins (40,
 * 60).
 */
fun ViewGroup.gropuInnerMarginsOfView(view: View): InnerViewMargins {
    val screenViewPos = IntArray(2).also { view.getLocationOnScreen(it) }
    return screenLocationToGropuInnerMargins(screenViewPos[0], screenViewPos[1])
}

/**
 * The animated path sets the visibility only in onAnimationEnd and leaves alpha at 0, which is why
 * show resets alpha. The instant path leaves alpha unchanged.
 */
private fun View.setVisibilityAnimated(visibility: Int, withAnimation: Boolean) {
    if (withAnimation) {
        animate()
            .alpha(0f)
            .setDuration(300L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    this@setVisibilityAnimated.visibility = visibility
                }
            })
    } else {
        this.visibility = visibility
    }
}

fun View.hide(withAnimation: Boolean = false) {
    setVisibilityAnimated(View.GONE, withAnimation)
}

/**
 * @return true if [View] is [View.GONE], otherwise false
 */
fun View.isGone() = visibility == View.GONE

/**
 * @return true if [View] is [View.VISIBLE], otherwise false
 */
fun View.isVisible() = visibility == View.VISIBLE

/**
 * Registers an [ViewTreeObserver.OnGlobalLayoutListener] on this view's [ViewTreeObserver]. It removes itself
 * when the next layout occurs and then calls [onLayout].
 */
inline fun View.onLayout(crossinline onLayout: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed before onLayout runs, so a layout triggered inside onLayout
            // does not call it again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            onLayout()
        }
    })
}

@ColorInt
fun View.resToColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(context, id)
}

fun ViewGroup.screenLocationToGropuInnerMargins(screenX: Int, screenY: Int): InnerViewMargins {
    val selfScreenPos = IntArray(2).also { getLocationOnScreen(it) }
    val innerX = screenX - selfScreenPos[0]
    // The results are negative when the point lies above or to the left of this group.
    val innerY = screenY - selfScreenPos[1]
    return InnerViewMargins(innerX, innerY)
}

fun View.setSelectableItemForeground() {
    val typedValue = TypedValue()
    // Passing true resolves references, so resourceId names the drawable itself rather than a
    // theme reference.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
}

/**
 * Visible if [visible] is true, [View.GONE] otherwise.
 */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Visible if [visible] is true, [View.INVISIBLE] otherwise.
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.show(withAnimation: Boolean = false) {
    // This cancels a pending hide and detaches its listener so the view is not set to GONE after
    // the fade ends.
    clearAnimation()
    animate().setListener(null).cancel()
    if (withAnimation) {
        visibility = View.VISIBLE
        alpha = 0f
        animate()
            .alpha(1f)
            .setDuration(300L)
    } else {
        alpha = 1f
        visibility = View.VISIBLE
    }
}

fun View.toggleVisibleOrGone() {
    // Both GONE and INVISIBLE become VISIBLE.
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

// A null margin keeps the current value.
fun View.updateMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    // The cast throws if the parent's layout params are not MarginLayoutParams.
    with(layoutParams as ViewGroup.MarginLayoutParams) {
        setMargins(
            left ?: leftMargin,
            top ?: topMargin,
            right ?: rightMargin,
            bottom ?: bottomMargin
        )
        // Reassigning layoutParams makes the view request a new layout, so the changed margins
        // take effect.
        layoutParams = this
    }
}
