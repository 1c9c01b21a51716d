package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

/**
 * An interface to tell the application that a user has moved from one part of the text to
 * another, so that the user can navigate back.
 */
public interface BackButtonControllerInterface {
    /**
     * An indication that a user followed a link.
     * 
     * @param linkTo
     *            The link followed.
     */
    void onLinkBack(String linkTo);

    /**
     * Called when a user jumps from the given position.
     * 
     * @param page
     *            The page to anchor back.
     * @param position
     *            The place on the page to anchor back.
     */
    void onLinkBackAt(String page, Position position);

    /** Records why the back-button dialog was dismissed. */
    void recordDismissal(String reason);
}
