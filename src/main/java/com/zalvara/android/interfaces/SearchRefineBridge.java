/*
 * Single no-argument callback that implementers use to act on the drawer.
 */
package com.zalvara.android.interfaces;

public interface SearchRefineBridge {
    void handleDrawer();
}
