package com.amazon.ebook.framework.ad.selection;

/**
 * Receives ad events as plain strings: the ad ID, the event name, and an extra subtype detail.
 */
public interface AdEventListener {

    /**
     * Called whenever an ad-related event occurs.
     *
     * @param id        The ID of the ad associated with the event.
     * @param event     The name of the event.
     * @param subtype   The supplementary event information.
     */
    public void onAdEvent(String id, String event, String subtype);
    
}
