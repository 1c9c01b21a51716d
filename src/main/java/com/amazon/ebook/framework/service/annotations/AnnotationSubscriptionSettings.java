package com.amazon.ebook.framework.service.annotations;

/**
 * Manages the settings regarding Annotations
 * 
 */
public interface AnnotationSubscriptionSettings
{

    /**
     * Settings key for whether subscribed annotations have been shown
     */
    static final String SUBSCRIBED_ANNOTATIONS_SHOWN_KEY = "SUBSCRIBED_ANNOTATIONS_SHOWN";

    /**
     * Sets whether the subscribed Annotations are visible.
     * 
     * @param annotationsVisible
     *            Whether the Annotations are visible or not
     */
    void setSubscribed( boolean annotationsVisible );

    /**
     * @return
     *         Whether the Annotations are visible
     */
    boolean isSubscribed();

}
