/*
 * Runs each attempt on the caller's thread, so post, get and put2 return once that attempt ends,
 * and return null because nothing can be aborted; the hooks forward straight to the callback.
 */
package com.amazon.ebook.booklet.reader.utils.http;

class SyncHttpRequest extends AbstractHttpRequest {

    /*package*/ SyncHttpRequest(final RequestData requestData, final int timeoutMs,
                                final int retries,
                               final HttpRequestCallback callback, String appId) {
        super(requestData, timeoutMs, retries, callback, appId);
    }

    @Override
    public HttpRequest.AbortCallback post() {

        doPost();

        //No way to abort a sync request.
        return null;
    }


    @Override
    public HttpRequest.AbortCallback get() {

        // Retries run inside this call, through the base class calling get again.
        doGet();

        return null;
    }

    @Override
    public HttpRequest.AbortCallback put2() {

        doPut();

        return null;
    }

    @Override
    protected void handleResponse(String response) {
        callback.onSuccess(response);
    }

    @Override
    protected void handleException(Exception e) {
        callback.onFailure(e);
    }

    @Override
    protected void handleRetriesExhausted() {
        callback.onTimeout();
    }

}
