package com.zaltelor.mobile.coaching.presentation.chat.view

import android.os.Handler
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.ChatViewModelContract
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.CollapseHeader
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemDiffCallback
import java.util.ArrayList
import java.util.Stack

/**
 * Handles dispatching messages to the Recycler View using [DiffUtil] and a [Handler] in order to
 * simulate a chat response.
 *
 * Items before the last user message are shown straight away; the last user message and everything
 * after it are added one by one, with a delay that depends on the type of the previous message.
 */
class ChatMessagesDispatcher(
    private val adapter: DelegateAdapter<ChatRecyclerViewData>,
    private val chatRecycler: RecyclerView,
    private val viewModel: ChatViewModelContract,
    private val onMessagesConsumed: () -> Unit,
    private val onMessageDisplayed: () -> Unit
) {
    private var isDestroyed = false
    private val TIME_OFFSET_TEXT_MESSAGES = 3500L
    private val TIME_OFFSET_MEDIA_MESSAGES = 1000L
    private val TIME_OFFSET_USER_MESSAGE = 500L

    /**
     * Holds the items still to be shown. They are pushed in reverse, so pop returns them in list
     * order.
     */
    private val itemsToEvaluate = Stack<ChatRecyclerViewData>()
    /**
     * Holds what has been handed to the adapter. popTask appends to this list and dispatches a
     * copy, so later changes to it do not alter the list the diff was computed from.
     */
    private val currentItems = mutableListOf<ChatRecyclerViewData>()
    private val dispatchHandler = Handler()

    /**
     * Each run shows one item and then reschedules itself after that item's offset, so the wait
     * before item n+1 depends on item n. For example, the next item follows 500 ms after a
     * UserMessage and 1000 ms after a CS image. When the stack is empty, it calls
     * onMessagesConsumed and stops rescheduling.
     */
    private val popTask = object : Runnable {
        override fun run() {
            if (!itemsToEvaluate.isEmpty()) {
                val chunkPop = itemsToEvaluate.pop()
                currentItems.add(chunkPop)
                calculateDiffAndDispatchToRecyclerView(ArrayList(currentItems))
                if (!isDestroyed) dispatchHandler.postDelayed(this, getDiffOffsetForMessage(chunkPop))
            } else {
                onMessagesConsumed()
            }
        }
    }

    private fun calculateDiffAndDispatchToRecyclerView(newData: List<ChatRecyclerViewData>) {
        val oldValue = adapter.items.size
        val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(adapter.items, newData))
        adapter.updateItems(newData)
        diffResult.dispatchUpdatesTo(adapter)
        // After destroy the adapter is still updated; only the callbacks, header event and
        // scrolling are skipped.
        if (isDestroyed) return
        onMessageDisplayed()
        // A non-empty adapter before the update means a message was added to an open chat, so it
        // scrolls smoothly to the bottom. Going from empty to non-empty is the first fill, which
        // collapses the header and jumps to the bottom without animation. Going from empty to
        // empty does nothing.
        when {
            oldValue > 0 -> chatRecycler.smoothScrollToPosition(adapter.itemCount - 1)
            oldValue == 0 && newData.isNotEmpty() -> {
                viewModel.chatEvents.value = Event(
                    CollapseHeader
                )
                chatRecycler.scrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    private fun dispatchInitialDataToRecyclerView(newData: List<ChatRecyclerViewData>) {
        currentItems.clear()
        currentItems.addAll(newData)
        adapter.updateItems(newData)
        // Replaces the whole list without a diff, so no per-item animation or scrolling happens
        // here.
        adapter.notifyDataSetChanged()
    }

    private fun getDiffOffsetForMessage(chunkPop: ChatRecyclerViewData): Long {
        return when (chunkPop) {
            is ChatRecyclerViewData.CsImageMessageData,
            is ChatRecyclerViewData.CsVideoMessageData -> TIME_OFFSET_MEDIA_MESSAGES
            is ChatRecyclerViewData.UserMessage -> TIME_OFFSET_USER_MESSAGE
            else -> TIME_OFFSET_TEXT_MESSAGES
        }
    }

    private fun runDispatchingJob() {
        // Removing first keeps a single popTask chain alive when new data arrives in the middle of
        // a sequence.
        dispatchHandler.removeCallbacks(popTask)
        dispatchHandler.post(popTask)
    }

    private fun separateItemsToAnimate(newData: List<ChatRecyclerViewData>, shouldAlwaysAnimate: Boolean) {
        val lastUserMessageIndex = newData.indexOfLast { it is ChatRecyclerViewData.UserMessage }
        // Items animate only when the adapter already has items and the caller asks for it. With
        // an empty adapter or didLoadFromDb false, the whole list is shown at once.
        val shouldJustAddData = !(adapter.items.isNotEmpty() && shouldAlwaysAnimate)
        when {
            // With no UserMessage, the index is -1 and this branch is skipped. Example: with five
            // items and the last UserMessage at index 2, items 0 and 1 become current and items 2,
            // 3 and 4 are queued. The kept items reach the adapter with the first pop.
            lastUserMessageIndex in 0..newData.size && !shouldJustAddData -> {
                val stillOnScreen = newData.subList(0, lastUserMessageIndex)
                val needsToAnimate = newData.subList(lastUserMessageIndex, newData.size)
                currentItems.clear()
                currentItems.addAll(stillOnScreen)
                itemsToEvaluate.clear()
                needsToAnimate.reversed().forEach { itemsToEvaluate.push(it) }
            }

            else -> dispatchInitialDataToRecyclerView(newData)
        }
    }

    /**
     * didLoadFromDb becomes shouldAlwaysAnimate. The job restarts in both branches, and
     * onMessagesConsumed fires once the stack is empty.
     */
    fun dispatchNewRecyclerViewData(newData: List<ChatRecyclerViewData>, didLoadFromDb: Boolean = true) {
        separateItemsToAnimate(newData, didLoadFromDb)
        runDispatchingJob()
    }

    fun onDestroyView() {
        // The flag also stops a pop that is already running from rescheduling or firing callbacks.
        isDestroyed = true
        dispatchHandler.removeCallbacksAndMessages(null)
    }
}
