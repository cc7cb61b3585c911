/*
 * Shows a coaching chat as a vertical message list inside a NestedScrollView, with a flexbox panel
 * of tappable reply options that slides in and out underneath. The view model's resource stream
 * drives onLoading, onError and onNext. onNext passes chat items to ChatMessagesDispatcher, which
 * calls back onMessageDisplayed as messages appear and onMessagesConsumed when it is done; only
 * then is the reply panel shown and, on the first load, the scroller jumped to the end. Tapping a
 * reply sends it to the view model and may append a local UserMessage. Scroll changes drive the
 * parent PlanFragment's header shadow and FAB.
 */
package com.zaltelor.mobile.coaching.presentation.chat.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.zaltelor.mobile.coaching.R
import com.zaltelor.mobile.coaching.extensions.coachingComponent
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData.CsVideoMessageData
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData.ResponseMessage
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData.UserMessage
import com.zaltelor.mobile.coaching.presentation.chat.view.chatlist.delegates.CsImageMessageDelegate
import com.zaltelor.mobile.coaching.presentation.chat.view.chatlist.delegates.CsMessageDelegate
import com.zaltelor.mobile.coaching.presentation.chat.view.chatlist.delegates.CsVideoMessageDelegate
import com.zaltelor.mobile.coaching.presentation.chat.view.chatlist.delegates.ResponseItemDelegate
import com.zaltelor.mobile.coaching.presentation.chat.view.chatlist.delegates.UserMessageDelegate
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.ChatViewModel
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.ChatViewModelFactory
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatEvent
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ScrollToTheBottom
import com.zaltelor.mobile.coaching.presentation.plan.utils.HeaderShadowManager
import com.zaltelor.mobile.coaching.presentation.plan.view.PlanFragment
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setListener
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.spacing.SpacingBottomDecoration
import com.zaltelor.mobile.design.base.BaseFragment
import com.google.android.flexbox.FlexboxLayoutManager
import androidx.core.view.ViewCompat
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_chat.*

class ChatFragment : BaseFragment(), ResultObserver<ChatViewData>, HeaderShadowManager {

    @Inject
    lateinit var factory: ChatViewModelFactory

    @Inject
    lateinit var intentUtils: IntentFactory

    override val layoutResource: Int = R.layout.fragment_chat

    private lateinit var viewModel: ChatViewModel
    private lateinit var messagesDispatcher: ChatMessagesDispatcher
    private lateinit var chatAdapter: DelegateAdapter<ChatRecyclerViewData>
    private lateinit var responsesAdapter: DelegateAdapter<ResponseMessage>

    // Set to true by the first onMessagesConsumed call; it limits the jump to the end to one time
    // and keeps the FAB hidden until then.
    private var initialLoadPassed = false

    // Offset subtracted from the reply panel height when deciding whether the FAB is shown.
    private val responsesTopPadding: Float by lazy {
        resources.getDimension(R.dimen.chat_fab_margin_offset)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        coachingComponent()?.inject(this)
    }

    override fun onDestroyView() {
        // The dispatcher is released before the view is torn down by super.
        messagesDispatcher.onDestroyView()
        super.onDestroyView()
    }

    // Start of loading hides the reply panel, but end of loading does not show it again;
    // onMessagesConsumed does that once messages are dispatched.
    override fun onLoading(loading: Boolean) {
        if (loading) {
            chatResponsesContainer.visibility = View.INVISIBLE
        }
        chatListLoader.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        chatRecycler.visibility = if (!loading) View.VISIBLE else View.INVISIBLE
        errorView.hide()
    }

    override fun onError(error: Throwable) {
        chatResponsesContainer.visibility = View.INVISIBLE
        chatRecycler.visibility = View.INVISIBLE
        errorView.show()
    }

    override fun onNext(viewData: ChatViewData) {
        // Messages of a completed chat are dispatched without animation.
        val animationEnabled = !viewData.completed
        messagesDispatcher.dispatchNewRecyclerViewData(viewData.chatData, animationEnabled)

        (chatRecycler.itemAnimator as ChatItemAnimator).animationsEnabled = true
        responsesAdapter.updateItems(viewData.responses)
        // With no replies the panel slides away; otherwise it is only refreshed here and is shown
        // later by onMessagesConsumed.
        if (responsesAdapter.items.isEmpty()) {
            hideResponsesView()
        } else {
            responsesAdapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is obtained against the parent fragment when there is one, otherwise
        // against this fragment.
        viewModel = (parentFragment ?: this).obtainViewModel(factory, ChatViewModel::class.java)
        // Null when the fragment was not created through newInstance.
        viewModel.loadingCourseId = arguments?.getString(KEY_COURSE_ID)
        chatNestedScroller.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onNestedScrollviewScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        // Must run after viewModel is assigned, since the delegates and the dispatcher take
        // references to it.
        setupChatRecycler()
        setupResponses()
        viewModel.viewData.observeResource(this, observer = this)
        viewModel.chatEvents.observeWithOwner(this, ::onChatEvent)

        errorView.retryClickListener = {
            viewModel.retry()
        }
        errorView.contactUsClickListener = {
            startActivity(intentUtils.createEmailIntent(requireActivity()))
        }
    }

    // True whenever the scroller is not at its top; false once the synthetic view reference is
    // null.
    override val headerShouldShowShadow: Boolean
        get() = chatNestedScroller?.canScrollVertically(-1) ?: false

    private fun setupChatRecycler() {
        val glide = Glide.with(this)
        val delegateManager = DelegateManager(
            UserMessageDelegate(viewModel::onResendResponse),
            CsImageMessageDelegate(glide = glide),
            CsVideoMessageDelegate(glide = glide) { onVideoClicked(it) },
            CsMessageDelegate()
        )
        chatAdapter = DelegateAdapter(delegateManager = delegateManager)
        with(chatRecycler) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = chatAdapter
            // Starts disabled, so items added during the first dispatch are not animated.
            itemAnimator = ChatItemAnimator().apply { animationsEnabled = false }
            val spacing = requireActivity().resources.getDimensionPixelSize(R.dimen.chat_list_item_spacing)
            addItemDecoration(SpacingBottomDecoration(spacing, includeLast = false))
            // The recycler does not scroll by itself; all scrolling is done by chatNestedScroller,
            // which the scroll helpers rely on.
            ViewCompat.setNestedScrollingEnabled(chatRecycler, false)
        }
        messagesDispatcher = ChatMessagesDispatcher(
            adapter = chatAdapter,
            chatRecycler = chatRecycler,
            viewModel = viewModel,
            onMessagesConsumed = ::onMessagesConsumed,
            onMessageDisplayed = ::onMessageDisplayed,
        )
    }

    private fun setupResponses() {
        val delegateManager = DelegateManager(ResponseItemDelegate(::onResponseClicked))
        responsesAdapter = DelegateAdapter(delegateManager = delegateManager)
        responsesAdapter.setHasStableIds(true)
        with(chatResponsesRecycler) {
            val layoutManager = FlexboxLayoutManager(context).apply {
                setJustifyContent(2)
                setFlexWrap(1)
                setFlexDirection(0)
            }
            setLayoutManager(layoutManager)
            adapter = responsesAdapter
            ViewCompat.setNestedScrollingEnabled(chatResponsesRecycler, false)
        }
    }

    // The reply is always sent and the chat always scrolled to the bottom; only a reply that is
    // not completed is echoed locally as a UserMessage and hides the panel.
    private fun onResponseClicked(responseMessage: ResponseMessage) {
        viewModel.sendResponse(responseMessage.dataId)
        if (!responseMessage.completed) {
            val newMessages = chatAdapter.items.toMutableList().also {
                it.add(
                    UserMessage(
                        id = responseMessage.id,
                        dataId = responseMessage.dataId,
                        message = responseMessage.message
                    )
                )
            }
            chatAdapter.updateItems(newMessages)
            // The new message is the last item: with 5 items before, there are 6 after and
            // position 5 is announced as inserted.
            chatAdapter.notifyItemInserted(chatAdapter.itemCount - 1)
            hideResponsesView()
        }
        scrollToTheBottom()
    }

    private fun onVideoClicked(csVideoMessageData: CsVideoMessageData) {
        viewModel.onOpenVideo(csVideoMessageData)
    }

    // Slides the panel down by its own height, then makes it invisible; the safe call covers a
    // view already destroyed when the animation ends.
    private fun hideResponsesView() {
        chatResponsesContainer.apply {
            animate()
                .translationY(chatResponsesContainer.height.toFloat())
                .setListener(onEnd = { chatResponsesContainer?.visibility = View.INVISIBLE })
                .setInterpolator(DecelerateInterpolator())
                .setDuration(resources.getInteger(R.integer.chat_responses_in_out_animation_duration).toLong())
                .start()
        }
    }

    // The scroll decision is taken before the panel slides back to its resting position, and the
    // panel becomes visible as the animation starts.
    private fun showResponsesView() {
        if (shouldScrollOnNewMessage()) {
            scrollToTheBottom()
        }
        chatResponsesContainer.apply {
            animate()
                .translationY(0F)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(resources.getInteger(R.integer.chat_responses_in_out_animation_duration).toLong())
                .setListener(onStart = {
                    chatResponsesContainer.visibility = View.VISIBLE
                })
                .start()
        }
    }

    // Scrolls only when the user is already near the end. Content 2000 px, viewport 800, scrollY
    // 1000 leaves 200 px below; last message 150 plus panel 100 gives 250, and 200 < 250 means
    // scroll. An empty recycler returns false.
    private fun shouldScrollOnNewMessage(): Boolean {
        val scrolledUntilTheEnd = chatNestedScroller.getChildAt(0).height - chatNestedScroller.height - chatNestedScroller.scrollY
        val lastMessageHeight = chatRecycler.getChildAt(chatRecycler.childCount - 1)?.height ?: return false
        val responsesVisibilityHeight = chatResponsesContainer.measuredHeight
        return scrolledUntilTheEnd < lastMessageHeight + responsesVisibilityHeight
    }

    private fun scrollToTheBottom() {
        // The target is the full content height, which is the end of the conversation.
        chatNestedScroller.smoothScrollTo(0, chatNestedScroller.getChildAt(0).height)
    }

    private fun onMessagesConsumed() {
        if (responsesAdapter.items.isNotEmpty()) {
            showResponsesView()
        }
        // After the first load, jump once to the end of the conversation
        if (!initialLoadPassed) {
            // Posted so the scroll uses the container height measured after the new items are laid
            // out.
            chatNestedScroller.post {
                chatNestedScroller?.scrollTo(0, chatNestedScrollerContainer?.measuredHeight ?: 0)
            }
            initialLoadPassed = true
        }
    }

    private fun onMessageDisplayed() {
        if (shouldScrollOnNewMessage()) {
            scrollToTheBottom()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNestedScrollviewScrolled(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Distance still left below the viewport, computed as in shouldScrollOnNewMessage.
        val currentScroll = v.getChildAt(0).height - v.height - scrollY
        // The FAB is wanted once more than the reply panel's height, less the padding, remains
        // below.
        val shouldShowFab = currentScroll > chatResponsesContainer.measuredHeight - responsesTopPadding

        val canScrollVertically = v.canScrollVertically(1)
        val shouldShowShadow = headerShouldShowShadow

        (parentFragment as? PlanFragment)?.run {
            showHeaderShadow(shouldShowShadow)
            // Besides the distance check, the FAB also needs the first load to be done and the
            // view able to scroll further down.
            showFab(shouldShowFab && initialLoadPassed && canScrollVertically)
        }
    }

    private fun onChatEvent(event: Event<ChatEvent>) {
        // The event is only peeked to check its type; only ScrollToTheBottom is consumed, and
        // other event kinds are left unhandled.
        event.peekContent().also { chatEvent ->
            if (chatEvent is ScrollToTheBottom) {
                event.getContentIfNotHandled()?.also {
                    // Posted so the scroll happens after pending layout.
                    chatNestedScroller.post { scrollToTheBottom() }
                }
            }
        }
    }

    companion object {
        private const val KEY_COURSE_ID = "courseId"

        @JvmStatic
        fun newInstance(courseId: String): ChatFragment {
            return ChatFragment().apply {
                arguments = Bundle().apply { putString(KEY_COURSE_ID, courseId) }
            }
        }
    }
}
