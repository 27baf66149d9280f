/*
 * Callback contract passing an OptionSelectedlistener along and signalling drawer close and open.
 */
package com.zalvara.android.interfaces;

public interface AstroDetailsEventsListener {

    void onOptionSelectedListenerEvent(OptionSelectedlistener optionSelectedlistener);
    void onDrawerCloseEvent();
    void onDrawerOpenEvent();
}
