/*
 * Turns chat view-model data into rows for the chat list: stored messages become user rows or Cs
 * text, image or video rows, and pending responses become ResponseMessage rows.
 * mapChatHistoryViewModelToViewData drives this, running answersToViewData over answers and then
 * messages, and converting the responses, inside a Single. Every row's text passes through
 * getSafeMessageData. appendFailedResponseToMessages rebuilds the model with a failed response
 * added and reuses the same path.
 */
package com.zaltelor.mobile.coaching.presentation.chat.viewmodel

import com.zaltelor.mobile.coaching.domain.chat.ChatVariableReplacer
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData.CsImageMessageData
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData.CsMessageData
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData.CsVideoMessageData
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData.ResponseMessage
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData.UserMessage
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatViewData
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatMessage
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatViewModelData
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.Response
import com.zaltelor.mobile.core.binding.parseHtml
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.EmojiProcessor
import com.zaltelor.mobile.core.utils.VzaarUrls
import io.reactivex.Single

class ChatViewModelMapperImpl(
    private val videoUtils: VzaarUrls,
    private val emojiDecoder: EmojiProcessor,
    private val variableReplacer: ChatVariableReplacer,
    private val schedulerProvider: SchedulerProvider
) : ChatViewModelMapper {
    /**
     * Picks the row kind by priority: a non-null video wins even when an image is set, then image
     * or still, else text. A video with no text gives null instead of falling back to an image
     * row, so it is dropped.
     */
    private fun ChatMessage.asCsMessage(): ChatRecyclerViewData? {
        return when {
            video != null -> asVideoMessageData()
            (image ?: still) != null -> asImageMessageData()
            else -> asTextMessageData()
        }
    }

    /**
     * Uses image, else still; null when id is null. The row id is the string id's hashCode widened
     * to Long, so equal ids give equal row ids.
     */
    private fun ChatMessage.asImageMessageData(): ChatRecyclerViewData.CsImageMessageData? {
        return id?.let { messageId ->
            (image ?: still)?.let { imageUrl ->
                CsImageMessageData(messageId.hashCode().toLong(), imageUrl, source)
            }
        }
    }

    /**
     * Gives null unless id, text and video are all non-null; both URLs come from the same video
     * value.
     */
    private fun ChatMessage.asVideoMessageData(): ChatRecyclerViewData.CsVideoMessageData? {
        return id?.let { messageId ->
            message.getSafeMessageData()?.let { messageWithEmoji ->
                video?.let { video ->
                    val videoUrl = videoUtils.getVideoUrl(video)
                    val imageUrl = videoUtils.getImageUrl(video)

                    CsVideoMessageData(
                        messageId.hashCode().toLong(),
                        messageWithEmoji,
                        videoUrl,
                        imageUrl,
                        source
                    )
                }
            }
        }
    }

    // A response that failed to send is shown as the user's own answer
    private fun Response.asChatMessage() = ChatMessage(
        message = message,
        chapter = chapter,
        id = id,
        trackId = trackId,
        answer = true,
        failed = true
    )

    /**
     * Used when answer is true. It keeps the raw id beside the hashed row id and carries failed,
     * which asChatMessage sets.
     */
    private fun ChatMessage.asUserResponse(): ChatRecyclerViewData? = id?.let { messageId ->
        id?.let {
            message.getSafeMessageData()?.let { messageWithEmoji ->
                UserMessage(
                    it.hashCode().toLong(),
                    messageId,
                    messageWithEmoji, failed
                )
            }
        }
    }

    private fun ChatMessage.asTextMessageData(): ChatRecyclerViewData.CsMessageData? = id?.let { messageId ->
        message.getSafeMessageData()?.let { messageWithEmoji ->
            CsMessageData(messageId.hashCode().toLong(), messageWithEmoji)
        }
    }

    /**
     * Variables are replaced before HTML parsing, so markup added by a replacement is parsed too.
     * Null input gives null, and the caller then drops the row.
     */
    private fun CharSequence?.getSafeMessageData(): CharSequence? =
        this?.let {
            val formattedString = variableReplacer.replace(it.toString()).parseHtml()
            // Falls back from the emoji result to the parsed text, then to the original input.
            emojiDecoder.process(formattedString) ?: formattedString ?: it
        }

    /**
     * Drops responses without an id or message; completed counts only when exactly true.
     */
    private fun List<Response>.toViewData(): List<ResponseMessage> = mapNotNull { response ->
        response.id?.let { it.hashCode().toLong() }?.let { hash ->
            response.id?.let { responseId ->
                response.message?.getSafeMessageData()?.let { messageWithEmoji ->
                    ResponseMessage(hash, responseId, messageWithEmoji, response.completed == true)
                }
            }
        }
    }

    /**
     * An answer flag of false or null gives a Cs row; rows that map to null are removed, so output
     * can be shorter than input.
     */
    override fun answersToViewData(answers: List<ChatMessage>): List<ChatRecyclerViewData> =
        answers.mapNotNull { answer ->
            when (answer.answer) {
                true -> answer.asUserResponse()
                else -> answer.asCsMessage()
            }
        }

    /**
     * Puts answers, then messages, then the failed response into messages, keeping their order
     * with the failure last. Fields not passed here, such as answers and response, take the
     * model's defaults.
     */
    override fun appendFailedResponseToMessages(
        response: Response,
        viewModelData: ChatViewModelData
    ): Single<ChatViewData> =
        mapChatHistoryViewModelToViewData(
            ChatViewModelData(
                messages = viewModelData.answers.orEmpty() + viewModelData.messages.orEmpty() + response.asChatMessage(),
                chapter = viewModelData.chapter,
                version = viewModelData.version,
                fullVersion = viewModelData.fullVersion,
                completed = viewModelData.completed
            )
        )

    /**
     * fromCallable defers mapping until subscription and turns a thrown exception into onError. It
     * works on the computation scheduler and delivers on the main thread.
     */
    override fun mapChatHistoryViewModelToViewData(viewModelData: ChatViewModelData): Single<ChatViewData> =
        Single
            .fromCallable {
                val answers = viewModelData.answers?.let { answersToViewData(it) }.orEmpty()
                val messages = viewModelData.messages?.let { answersToViewData(it) }.orEmpty()
                val messageHistory = answers + messages
                val responses = viewModelData.response?.toViewData().orEmpty()
                // A missing completed flag counts as not completed.
                val completed = viewModelData.completed ?: false
                ChatViewData(
                    chatData = messageHistory,
                    responses = responses,
                    completed = completed
                )
            }
            .subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.mainThread())
}
