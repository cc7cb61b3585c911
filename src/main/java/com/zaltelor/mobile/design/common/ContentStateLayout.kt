package com.zaltelor.mobile.design.common

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.R.styleable as DesignStyleables
import com.zaltelor.mobile.design.GenericErrorView
import com.zaltelor.mobile.core.binding.isVisible
import com.zaltelor.mobile.core.observe.Resource
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.ViewCompat

/**
 * Class that makes a view display content based on data state and the given LiveData.
 * Its single direct child is the content; loading, error and optional empty views are added next to it.
 */
class ContentStateLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attributeSet, defStyle) {

    private val fadeListener: FadeListener = FadeListener()

    private lateinit var loadingView: View
    private lateinit var errorView: GenericErrorView
    private lateinit var contentView: View
    private var emptyView: View? = null
    private var fadeOutLoading: Boolean = true
    private var fadeOutDuration: Long = 300L

    // Default texts for GenericErrorView, optional
    private var errorTitle: String? = null
    private var errorDescription: String? = null

    private var state: State? = null

    //Custom parameter for empty layout. Might be a root layout containing other elements like texts and buttons
    private var emptyLayoutId = 0


    init {
        val a: TypedArray = context.theme.obtainStyledAttributes(
                attributeSet,
                DesignStyleables.ContentStateLayout,
                0, 0
        )

        try {
            errorTitle = a.getString(DesignStyleables.ContentStateLayout_error_title)
            errorDescription = a.getString(DesignStyleables.ContentStateLayout_error_description)
            // An unset or out-of-range csl_state gives null, so no state is applied on inflate and
            // every view stays GONE until a show call or LiveData update.
            state = State.values().getOrNull(a.getInteger(DesignStyleables.ContentStateLayout_csl_state, -1))
            emptyLayoutId = a.getResourceId(DesignStyleables.ContentStateLayout_csl_emptyStateLayout, 0)
            fadeOutLoading = a.getBoolean(DesignStyleables.ContentStateLayout_csl_fadeOutLoading, fadeOutLoading)
            // The attribute is read as an int, so the 300 ms default round-trips through toInt and
            // back to Long.
            fadeOutDuration = a.getInt(DesignStyleables.ContentStateLayout_csl_fadeOutLoadingDuration, fadeOutDuration.toInt()).toLong()
        } finally {
            a.recycle()
        }

        // The layout editor cannot run the fade animator or any observer, so the content is forced
        // visible and shown without fading.
        if (isInEditMode) {
            //Force a state of content to support UI Builder
            state = State.CONTENT
            fadeOutLoading = false
        }
    }


    /**
     * Build static view with loading layout, error layout and an empty layout supplied through the attributes
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findContentView()
        createErrorView()
        inflateLoadingView()
        inflateEmptyView()

        // Applied only after all four views exist, because showState writes to every lateinit
        // view.
        state?.let { showState(it) }

        // Runs after the extra views are added: with three states plus the optional empty view,
        // two XML children would give a count of 4 or 5 instead of 3 or 4 and throw.
        checkChildCount()
    }

    private fun findContentView() {
        // Index 0 is the single child declared in XML; this must run before the error, loading and
        // empty views are added, or it would pick up one of those instead.
        contentView = getChildAt(0).apply {
            visibility = View.GONE
        }
    }

    private fun inflateEmptyView() {
        // A resource id of 0 means no empty layout, so emptyView stays null and the EMPTY state
        // shows nothing.
        if (emptyLayoutId == 0) return

        emptyView = inflateView(emptyLayoutId).apply {
            this.visibility = View.GONE
        }.also { addView(it) }
    }

    private fun createErrorView() {
        errorView = GenericErrorView(context).apply {
            this.visibility = View.GONE
        }.also { addView(it) }

        setErrorText(errorTitle, errorDescription)
    }

    private fun inflateLoadingView() {
        loadingView = inflateView(DesignLayouts.include_generic_loading).apply {
            this.visibility = View.GONE
        }.also { addView(it) }
    }

    /**
     * Show layout based on the Resource received from the LiveData. A fragment is observed through
     * its view lifecycle, as observeWithOwner does, so a destroyed view's layout is let go.
     */
    fun <T> observe(liveData: LiveData<Resource<T>>, owner: LifecycleOwner) =
        liveData.observe(if (owner is Fragment) owner.viewLifecycleOwner else owner, Observer {
        when (it) {
            is Resource.Loading -> showState(State.LOADING)
            is Resource.Data -> showState(if (it.data is EmptyState) State.EMPTY else State.CONTENT)
            is Resource.Error -> showState(State.ERROR)
        }
    })

    private fun showState(state: State) {
        this.state = state

        when (state) {
            State.CONTENT -> {
                contentView.visibility = View.VISIBLE
                setLoadingVisibility(View.GONE)
                errorView.visibility = View.GONE
                emptyView?.visibility = View.GONE
            }
            State.LOADING -> {
                contentView.visibility = View.GONE
                setLoadingVisibility(View.VISIBLE)
                errorView.visibility = View.GONE
                emptyView?.visibility = View.GONE
            }
            State.ERROR -> {
                contentView.visibility = View.GONE
                setLoadingVisibility(View.GONE)
                errorView.visibility = View.VISIBLE
                emptyView?.visibility = View.GONE
            }
            State.EMPTY -> {
                contentView.visibility = View.GONE
                setLoadingVisibility(View.GONE)
                errorView.visibility = View.GONE
                emptyView?.visibility = View.VISIBLE
            }
        }
    }

    fun showLoading() = showState(State.LOADING)

    fun showError() = showState(State.ERROR)

    fun showEmpty() = showState(State.EMPTY)

    fun showContent() = showState(State.CONTENT)

    fun setClickListeners(retryClickListener: () -> Unit, contactUsClickListener: () -> Unit) {
        errorView.retryClickListener = retryClickListener
        errorView.contactUsClickListener = contactUsClickListener
    }

    /**
     * With fading on, hiding only starts an animation when the loader is visible, so repeated
     * hides leave it alone; the animator's listener sets GONE at the end.
     */
    private fun setLoadingVisibility(visibility: Int) {
        if (!fadeOutLoading) {
            loadingView.visibility = visibility
        } else if (visibility == View.VISIBLE) {
            loadingView.run {
                // Cancels a running fade-out (its listener's GONE runs first) and resets alpha, so a
                // loader shown again mid-fade is fully opaque.
                ViewCompat.animate(this).cancel()
                alpha = 1f
                this.visibility = visibility
            }
        } else if (loadingView.isVisible()) {
            animateFadeOutLoading()
        }
    }

    /**
     * Called as a part of setLoadingVisibility only.
     */
    private fun animateFadeOutLoading() {
        val animator = ViewCompat.animate(loadingView)
        animator.setDuration(fadeOutDuration)
        animator.alpha(0f)
        animator.setListener(fadeListener)
        animator.start()
    }

    private fun checkChildCount() {
        // Content, loading and error views, plus the empty view when one is set
        val count =
                if (emptyView == null) State.values().size - 1
                else State.values().size

        if (childCount != count) {
            throw IllegalStateException("ContentStateLayout can host only one direct child")
        }
    }


    enum class State {
        CONTENT, LOADING, ERROR, EMPTY
    }

    private inner class FadeListener : ViewPropertyAnimatorListener {
        override fun onAnimationEnd(view: View) {
            // The same GONE is set whether the fade ends or is cancelled, so the loader never
            // stays visible at alpha 0.
            loadingView.visibility = View.GONE
        }

        override fun onAnimationStart(view: View) {
        }

        override fun onAnimationCancel(view: View) {
            loadingView.visibility = View.GONE
        }
    }

    /**
     * Each call replaces the empty view, removing the old one, and shows the new one at once when
     * the empty state is on; checkChildCount does not run again here.
     */
    fun setEmptyView(layoutId: Int) {
        emptyView?.let { removeView(it) }
        emptyLayoutId = layoutId
        inflateEmptyView()
        if (state == State.EMPTY) emptyView?.visibility = View.VISIBLE
    }

    private fun setErrorText(title: String?, description: String?) {
        title?.let { setTitle(it) }
        description?.let { setDescription(it) }
    }

    private fun setDescription(description: String) {
        errorView.setDescription(description)
    }

    private fun setTitle(title: String) {
        errorView.setTitle(title)
    }
}
