package com.amazon.ebook.framework.service.annotations;

/**
 * Whether annotations of the people the user follows are shown.
 */
public interface SubscribedAnnotationsService {

    /**
     * The only setter; setPublicNotesEnabled forwards to it unchanged.
     */
    void setShown(boolean shown);

    /** Shows or hides the public notes. */
    default void setPublicNotesEnabled(boolean enabled) { setShown(enabled); }
}
