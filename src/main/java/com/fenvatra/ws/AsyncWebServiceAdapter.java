/*
 * Wraps one WebService call in an AsyncTask on the shared thread pool, so several calls can run in
 * parallel, and reports the result through WebServiceCallCompleteListener. The adapter keeps only
 * the task it started last. cancel therefore reaches only that call, and starting another call
 * drops the handle to the earlier one.
 */
package com.fenvatra.ws;

import android.os.AsyncTask;

import com.fenvatra.ws.models.WsModel;

/**
 * Runs a WebService off the main thread and hands its model, or the reason it failed, to the
 * listener on the main thread.
 */
public class AsyncWebServiceAdapter<T extends WsModel>
{
    private WebServiceTask task;

    public void getResponseObject(WebService<?> webService, WebServiceCallCompleteListener listener)
    {
        // Request id 0 suits callers that do not need to tell replies apart.
        getResponseObject(webService, listener, 0);
    }

    public void getResponseObject(WebService<?> webService, WebServiceCallCompleteListener listener, int requestId)
    {
        task = new WebServiceTask(webService, listener, requestId);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The listener of the running call is not called any more.
     */
    public void cancel()
    {
        if (task != null)
        {
            // cancel(true) interrupts the worker thread, and AsyncTask then runs onCancelled
            // instead of onPostExecute.
            task.cancel(true);
        }
    }

    private static class WebServiceTask extends AsyncTask<Void, Void, Object>
    {
        private final WebService<?> webService;
        private final WebServiceCallCompleteListener listener;
        private final int requestId;
        private String error;

        WebServiceTask(WebService<?> webService, WebServiceCallCompleteListener listener, int requestId)
        {
            this.webService = webService;
            this.listener = listener;
            this.requestId = requestId;
        }

        @Override
        protected Object doInBackground(Void... voids)
        {
            try
            {
                return webService.getResponseObject();
            }
            catch (Exception e)
            {
                // Any exception, whether IO or Gson parsing, becomes its toString text. A null
                // result therefore means failure only when error is set, since an empty reply also
                // gives null.
                error = e.toString();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result)
        {
            if (error != null)
            {
                listener.onError(error);
            }
            else
            {
                listener.onCallComplete(result, requestId);
            }
        }
    }
}
