/*
 * Callback pair for back and image clicks; both receive the split URL array.
 */
package com.zalvara.android.interfaces;

public interface Daily10SwitchInterface {
    void goBackClick(String[] splitUrl);
    void imageClick(int position,String[] splitUrl);
}
