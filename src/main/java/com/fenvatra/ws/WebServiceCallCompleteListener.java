package com.fenvatra.ws;

/**
 * Callback of AsyncWebServiceAdapter, called on the main thread.
 */
public interface WebServiceCallCompleteListener
{
    /**
     * @param result the model parsed from the reply, null when the reply body was empty
     * @param requestId the id given to AsyncWebServiceAdapter.getResponseObject
     */
    void onCallComplete(Object result, int requestId);

    void onError(String message);
}
