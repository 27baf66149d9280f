package com.zalvara.android.interfaces;

import android.os.Bundle;

/**
 * handles an EOI click from a list
 */
public interface ListViewHandler {
    /**
     * Receives the click's details packed in a Bundle rather than as typed arguments.
     */
    void handleEoi(Bundle bundle);
}
