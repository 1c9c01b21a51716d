package com.amazon.ebook.framework.ad.events;

/**
 * State listener for ad content
 */
public interface AdStateListener {
    /**
     * Zero is the value reported before any other state applies.
     */
    public static final int STATE_NONE = 0;
    
    public int getState();
    
    /**
     * Ad on start
     */
    public void onStart();
    
    /**
     * Ad on stop
     */
    public void onStop();
    
    /**
     * Ad on release
     */
    public void onRelease();
}
