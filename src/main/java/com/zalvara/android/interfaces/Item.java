package com.zalvara.android.interfaces;

/**
 * list item that is either a section header or a regular row
 */
public interface Item {
    /**
     * Returns true for a section header and false for a regular row.
     */
    boolean isSection();
}
