/*
 * Shows a badge popup inflated from a layout, with an overlay and a container that animate in and
 * out together, and exposes the badge icon, title and description held in that layout's views.
 * animateIn makes both views visible and starts their enter animations; when given a delay, it
 * chains an automatic animateOut after the container's enter animation ends. animateOut hides both
 * views only after the container's exit animation finishes. Every accessor looks its view up by id
 * on each call and relies on the inflated layout containing it.
 */
package com.zaltelor.mobile.coaching.presentation.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.core.binding.setListener
import com.zaltelor.mobile.core.utils.inflateView

internal class BadgePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Posted on this view, so the dismissal runs on the UI thread timeInMillis after the
     * container's enter animation ends; onDismissStarted fires before the exit animations are
     * started.
     */
    private fun scheduleAnimationAutoDismiss(
        timeInMillis: Long,
        onDismissStarted: (() -> Unit)?
    ) {
        postDelayed({
            onDismissStarted?.invoke()
            animateOut()
        }, timeInMillis)
    }

    init {
        // Inflating into this view during construction is what lets every later findViewById call
        // here assume a non-null result.
        inflateView(R.layout.view_badge_all_done, true)
    }

    /**
     * The overlay and the container always share one visibility, and GONE rather than INVISIBLE
     * means the hidden popup takes no layout space.
     */
    private fun setViewVisible(isVisible: Boolean) {
        val visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<ConstraintLayout>(R.id.badgeContainer)!!.let {
            it.visibility = visibility
        }
        findViewById<View>(R.id.badgeBackgroundOverlay)!!.let {
            it.visibility = visibility
        }
    }

    fun animateIn(autoDismissTimeInMillis: Long? = null, onDismissStart: (() -> Unit)?) {
        val containerAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.badge_popup_container_in
        )
        val backgroundAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.badge_popup_background_in
        )
        setViewVisible(true)
        // With a null delay no dismissal is scheduled and onDismissStart is never called, so the
        // caller has to call animateOut itself.
        if (autoDismissTimeInMillis != null) {
            containerAnimation.setListener(
                onEnd = {
                    scheduleAnimationAutoDismiss(autoDismissTimeInMillis, onDismissStart)
                }
            )
        }
        findViewById<View>(R.id.badgeBackgroundOverlay)!!
            .startAnimation(backgroundAnimation)
        findViewById<ConstraintLayout>(R.id.badgeContainer)!!
            .startAnimation(containerAnimation)
    }

    fun animateOut() {
        val containerAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.badge_popup_container_out
        )
        val backgroundAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.badge_popup_background_out
        )
        // Only the end of the container animation hides the views, so both stay visible until it
        // completes, however long the background animation runs.
        containerAnimation.setListener(
            onEnd = {
                setViewVisible(false)
            }
        )
        findViewById<ConstraintLayout>(R.id.badgeContainer)!!
            .startAnimation(containerAnimation)
        findViewById<View>(R.id.badgeBackgroundOverlay)!!
            .startAnimation(backgroundAnimation)
    }

    fun setBadgeIconRes(@DrawableRes iconRes: Int) {
        findViewById<AppCompatImageView>(R.id.badgeIcon)!!.setImageResource(iconRes)
    }

    fun getBadgeIconView(): ImageView = findViewById(R.id.badgeIcon)!!

    fun getTitle(): String {
        return findViewById<TextView>(R.id.badgeTitle)!!.text.toString()
    }

    fun setTitle(newTitle: String?) {
        findViewById<TextView>(R.id.badgeTitle)!!.text = newTitle
    }

    fun getDescription(): String {
        return findViewById<TextView>(R.id.badgeDescription)!!.text.toString()
    }

    fun setDescription(newDescription: String?) {
        findViewById<TextView>(R.id.badgeDescription)!!.text = newDescription
    }
}
