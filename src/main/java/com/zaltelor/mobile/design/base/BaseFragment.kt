package com.zaltelor.mobile.design.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.CallSuper
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Provides lazy initialization for some common properties of a Fragment.
 */
abstract class BaseFragment : Fragment() {
    /** Composite to contain all reactive disposables. */
    protected lateinit var compositeDisposable: CompositeDisposable

    /** The layout resource ID that this Fragment is inflated from. */
    abstract val layoutResource: Int

    /** Whether the fragment is shown; saved so a recreated fragment can be hidden again. */
    var fragmentVisible = true
        private set

    /** Custom listeners for animation end-states. */
    var onAfterEnterListener: (() -> Unit)? = null
    var onAfterExitListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No saved state means a first creation, which starts visible.
        fragmentVisible = savedInstanceState?.getBoolean(FRAGMENT_VISIBLE) ?: true
        if (!fragmentVisible) {
            // Re-hides a fragment that was hidden when its state was saved, since a recreated
            // fragment comes back shown.
            fragmentManager?.beginTransaction()?.hide(this)?.commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new composite is made per view, because a disposed composite cannot be reused after
        // onDestroyView.
        compositeDisposable = CompositeDisposable()
        return inflater.inflate(layoutResource, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(FRAGMENT_VISIBLE, fragmentVisible)
    }

    override fun onDestroyView() {
        // Everything bound during this view's lifetime is disposed before the view is torn down.
        compositeDisposable.dispose()
        super.onDestroyView()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val callback = if (enter) ::onAfterEnterTransition else ::onAfterExitTransition
        // If no animation is specified, notify the callback right away.
        if (nextAnim == 0) {
            callback.invoke()
            return null
        }
        return AnimationUtils.loadAnimation(activity, nextAnim).apply {
            setAnimationListener(object : Animation.AnimationListener {
                var previousAlpha = 0f
                
                override fun onAnimationRepeat(animation: Animation?) {}

                // The view is forced fully opaque while animating, with its own alpha saved so it
                // can be restored after.
                override fun onAnimationStart(animation: Animation?) {
                    view?.apply {
                        previousAlpha = ViewCompat.getAlpha(this)
                        ViewCompat.setAlpha(this, 1f)
                    }
                }

                override fun onAnimationEnd(animation: Animation?) {
                    view?.let { fragmentView ->
                        fragmentView.postDelayed({ ViewCompat.setAlpha(fragmentView, previousAlpha) }, 100)
                    }
                    // Runs whether or not the view still exists, so the listeners fire even when
                    // the view is gone.
                    callback.invoke()
                }
            })
        }
    }

    /** Override this to perform any actions required once the enter transition has ended. */
    @CallSuper
    protected open fun onAfterEnterTransition() {
        onAfterEnterListener?.invoke()
    }

    /** Override this to perform any actions required once the exit transition has ended. */
    @CallSuper
    protected open fun onAfterExitTransition() {
        onAfterExitListener?.invoke()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Tracked here so onSaveInstanceState records the latest hidden state.
        fragmentVisible = !hidden
    }

    @CallSuper
    protected fun Disposable.bind() {
        // Ties the subscription to the view lifetime; it must only be called between onCreateView
        // and onDestroyView, since compositeDisposable is lateinit.
        compositeDisposable.add(this)
    }

    companion object {
        // Key used for storing fragment visibility across recreation
        private const val FRAGMENT_VISIBLE = "com.zaltelor.mobile.fragments.FRAGMENT_VISIBLE"
    }
}
