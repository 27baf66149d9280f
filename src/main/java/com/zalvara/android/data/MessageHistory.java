package com.zalvara.android.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All messages of one inbox conversation, flattened by MessageHistoryDeserializer.
 */
public class MessageHistory implements Serializable {

    private final List<MessagesDetails> messageDetails = new ArrayList<MessagesDetails>();

    public List<MessagesDetails> getMessageDetails() {
        return messageDetails;
    }
}
