/*
 * Click callback receiving the clicked View and its integer position.
 */
package com.zalvara.android.interfaces;

import android.view.View;

public interface ZalvaraCentreHandler {
    void centreClickHandler(View view, int pos);
}
