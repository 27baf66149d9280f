package com.zalvara.android.feature.chat.presentation.profile_chat_list_item.viewmodel

/**
 * Delivery state of a chat message, in the order it moves through.
 */
enum class MessageStatus {
    SENT,
    DELIVERED,
    READ
}
