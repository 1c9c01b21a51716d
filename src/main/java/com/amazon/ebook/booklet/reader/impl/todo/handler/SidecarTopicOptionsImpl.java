/*
 * Holds seven download options for sidecar topics. The constructor sets them once and the getters
 * return them unchanged; nothing here validates or combines them.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarTopicOptions;

/**
 * Implementation of the SidecarTopicOptions interface. SidecarTopicOptions is mostly a read-only object,
 * and all the members are declared "final".
 *
 */
public class SidecarTopicOptionsImpl implements SidecarTopicOptions
{
    private final boolean autoDownloadEnabled;
    
    private final boolean showProgress;
    
    /**
     * Holds the caller's array reference, not a copy, so later changes to that array show through
     * getTopics; it may be null, since nothing checks it.
     */
    private final String[] topics;

    /**
     * Not checked for null, so whatever the caller passes is returned as it is.
     */
    private final SidecarDownloadCompleteHandler downloadCompleteHandler;

    private final boolean notifyOnComplete;
    
    private final boolean resumeEnabled;
    
    private final boolean replaceExisting;
    
    
    /**
     * Arguments are matched by position, and notifyOnComplete comes before resumeEnabled here even
     * though the assignments below run in the other order, so callers must follow this parameter
     * list.
     */
    public SidecarTopicOptionsImpl(boolean autoDownloadEnabled,
        boolean showProgress,
        String[] topics,
        SidecarDownloadCompleteHandler downloadCompleteHandler,
        boolean notifyOnComplete,
        boolean resumeEnabled,
        boolean replaceExisting)
    {
        this.autoDownloadEnabled = autoDownloadEnabled;
        this.showProgress = showProgress;
        this.topics = topics;
        this.downloadCompleteHandler = downloadCompleteHandler;
        this.resumeEnabled = resumeEnabled;
        this.notifyOnComplete = notifyOnComplete;
        this.replaceExisting = replaceExisting;
    }
    
    /*
     * (non-Javadoc)
     *
     * @see com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarTopicOptions#isAutoDownloadEnabled()
     */
    @Override
    public boolean isAutoDownloadEnabled()
    {
        return this.autoDownloadEnabled;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarTopicOptions#isResumeEnabled()
     */
    @Override
    public boolean isResumeEnabled()
    {
        return this.resumeEnabled;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarTopicOptions#isShowProgress()
     */
    @Override
    public boolean isShowProgress()
    {
        return this.showProgress;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarTopicOptions#getTopics()
     */
    @Override
    public String[] getTopics()
    {
        // Returns the same array the constructor received, so a caller that changes its elements
        // changes this object's topics.
        return this.topics;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarTopicOptions#getDownloadCompleteHandler()
     */
    @Override
    public SidecarDownloadCompleteHandler getDownloadCompleteHandler()
    {
        return this.downloadCompleteHandler;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarTopicOptions#isNotifyOnComplete()
     */
    @Override
    public boolean isNotifyOnComplete()
    {
        return this.notifyOnComplete;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarTopicOptions#isReplaceExisting()
     */
    @Override
    public boolean isReplaceExisting()
    {
        return this.replaceExisting;
    }
    
}
