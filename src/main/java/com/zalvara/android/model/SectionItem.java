package com.zalvara.android.model;

import com.zalvara.android.interfaces.Item;

/**
 * Header row of a sectioned selection list, such as the country name above its states.
 */
public class SectionItem implements Item {

    private final String title;

    public SectionItem(String title) {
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
