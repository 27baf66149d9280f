package com.zalvara.android.interfaces;

/**
 * callback receiving the result of a task identified by its id
 */
public interface ResponseListener {
    /**
     * data is untyped, so implementers must check whichTask before casting it.
     */
    void onResponse(byte whichTask,Object data);
}
