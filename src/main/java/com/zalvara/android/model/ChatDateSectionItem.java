package com.zalvara.android.model;

/**
 * Date header between the messages of a conversation, for example "05 March 2016".
 */
public class ChatDateSectionItem extends SectionItem {

    public ChatDateSectionItem(String title) {
        super(title);
    }
}
