/*
 * Receives playback events for a request id: error, progress in milliseconds, completion, and
 * reset.
 */
package com.amazon.ebook.pl.service;

public interface PlaybackCallback
{
    void onError(String reqId);

    void onProgress(String reqId, boolean started, int msec);

    void onComplete(String reqId, boolean stopped, boolean completed, int err);

    void onReset();

}
