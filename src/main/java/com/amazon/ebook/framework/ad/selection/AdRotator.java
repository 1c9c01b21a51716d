package com.amazon.ebook.framework.ad.selection;

import com.amazon.ebook.framework.ad.ContentItem;

/**
 * SEQUENTIAL and RANDOM name rotation orders. Nothing in this interface takes them as a parameter.
 */
public interface AdRotator {

    public static final int SEQUENTIAL = 0;
    public static final int RANDOM = 1;

    /**
     * Initialises the ad rotation.
     */
    public void init();

    /**
     * Returns the next ad to be displayed.
     * 
     * @param force  Forces the display of an ad.
     *               
     * @return  The next ad to be displayed.
     */
    public ContentItem getNextAd(boolean force);

    /**
     * Returns the ad that was last to be displayed.
     * 
     * @return  The ad that was last to be displayed.
     */
    public ContentItem getCurrentAd();

    /**
     * Examines the ad that comes next without advancing the rotation cursor.
     * 
     * @return  The ad that comes next.
     */
    public ContentItem peekAd();

    /**
     * Resets the rotation cursor.
     */
    public void reset();

    /**
     * Returns the index of the current ad.
     * 
     * @return  The index of the current ad.
     */
    public int getIndex();

    /**
     * Advances the rotation cursor to the next ad.
     */
    public void advance();

    /**
     * Register an <code>AdEventListener</code> interested in ad rotation-specific
     * events.
     * 
     * @param listener  The AdEventListener to be notified when rotation events occur.
     */
    public void addListener(AdEventListener listener);

}
