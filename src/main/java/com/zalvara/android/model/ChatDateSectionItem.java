package com.zalvara.android.model;

import com.zalvara.android.interfaces.Item;

/**
 * Date header between the messages of a conversation, for example "05 March 2016".
 */
public class ChatDateSectionItem implements Item {

    private final String title;

    public ChatDateSectionItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSection() {
        return true;
    }
}
