/*
 * Wraps an optional delegate: payload requests pass straight to it, and after a download
 * completes, its result decides whether the content update manager kept in the download state
 * under downloadKey is told about the sidecar.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;

import java.util.HashMap;

/**
 * A wrapper for SidecarDownloadCompleteHandler
 * 
 * It wraps a dependency sidecar complete handler and notifies the ContentUpdateManager in case of a successful sidecar download.
 */
public class CUSidecarDownloadCompleteHandler implements SidecarDownloadCompleteHandler
{
    SidecarDownloadCompleteHandler delegate;
    String downloadKey;

    public CUSidecarDownloadCompleteHandler(String downloadKey, SidecarDownloadCompleteHandler delegate)
    {
        this.downloadKey = downloadKey;
        this.delegate = delegate;
    }

    @Override
    public SidecarTodoItemPayload getTodoItemPayload(HashMap itemPayload)
    {
        if (delegate != null)
        {
            return delegate.getTodoItemPayload (itemPayload);
        }

        return null;
    }

    @Override
    public boolean onDownloadComplete(final SidecarDownloadEvent event)
    {
        // Starts as true so that, with no delegate, the manager is still notified.
        boolean result = true;

        if (delegate != null)
        {
            result = delegate.onDownloadComplete (event);
        }

        if (result)
        {
            StateManager stateManager = StateManagerImpl.getInstance();
            // If no state is stored for downloadKey, or it has no manager, nothing is notified but
            // the result is still returned; the manager is cast to ContentUpdateManagerImpl to
            // reach onSidecarDownloadComplete.
            DownloadStateObject dsObject = (DownloadStateObject)stateManager.getState (downloadKey);
            if (dsObject != null && dsObject.getContentUpdateManager() != null)
            {
                ((ContentUpdateManagerImpl)dsObject.getContentUpdateManager()).onSidecarDownloadComplete (event);
            }
        }

        return result;
    }
}
