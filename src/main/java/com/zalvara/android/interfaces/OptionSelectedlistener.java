/*
 * Single callback delivering a string array of titles and the chosen position.
 */
package com.zalvara.android.interfaces;

public interface OptionSelectedlistener {
    void onOptionSelected(String[] title, int pos);
}
