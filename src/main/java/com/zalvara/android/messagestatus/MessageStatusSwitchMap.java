/*
 * Builds a table from MessageStatus ordinals to fixed case numbers, filled once during class
 * initialization, so a switch can branch on the table entry rather than the enum's ordinal
 * position.
 */
package com.zalvara.android.messagestatus;

import com.zalvara.android.feature.chat.presentation.profile_chat_list_item.viewmodel.MessageStatus;

// Maps MessageStatus ordinals to switch case indices.
public final class MessageStatusSwitchMap {
    /**
     * The table is sized to the enum's constant count. Any status not assigned below keeps Java's
     * default 0, which matches none of the numbered cases.
     */
    public static final int[] $SwitchMap$com$zalvara$android$feature$chat$presentation$profile_chat_list_item$viewmodel$MessageStatus = new int[MessageStatus.values().length];

    static {
        // SENT always yields 1 wherever it sits in the enum, so reordering constants shifts only
        // the index used, not the case number.
        $SwitchMap$com$zalvara$android$feature$chat$presentation$profile_chat_list_item$viewmodel$MessageStatus[MessageStatus.SENT.ordinal()] = 1;
        $SwitchMap$com$zalvara$android$feature$chat$presentation$profile_chat_list_item$viewmodel$MessageStatus[MessageStatus.DELIVERED.ordinal()] = 2;
        $SwitchMap$com$zalvara$android$feature$chat$presentation$profile_chat_list_item$viewmodel$MessageStatus[MessageStatus.READ.ordinal()] = 3;
    }
}
