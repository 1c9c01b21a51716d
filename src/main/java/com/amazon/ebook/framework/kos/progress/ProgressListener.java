package com.amazon.ebook.framework.kos.progress;

/**
 * ProgressTracker calls these methods while holding its own lock, so implementations should return
 * quickly.
 */
public interface ProgressListener {

    /**
     * Notifies about the update on progress.
     * 
     * @param message the progress key
     * @param value the value of progress
     */
    public void onProgress(String message, Object value);

    /**
     * Indicates that the progress message has changed. 
     * 
     * @param args parameters associated with a message. 
     */
    public void onMessageChanged(Object[] args);

}
