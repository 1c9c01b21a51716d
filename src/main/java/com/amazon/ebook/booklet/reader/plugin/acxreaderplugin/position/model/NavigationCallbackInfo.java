package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model;

/**
 * All the parts needed to launch a navigation callback.
 */
public interface NavigationCallbackInfo extends Comparable
{
    /**
     * These numbers are written to the persisted data, so changing them breaks reading lists that
     * were saved before.
     */
    static final int TYPE_POSITION = 1;
    static final String NAME_POSITION = "position";
    static final int TYPE_GOTO = 2;
    static final String NAME_GOTO = "goto";

    /**
     * Expected to be TYPE_POSITION or TYPE_GOTO; other values are skipped when registering and
     * when persisting.
     */
    int getType();

    /** Whether the ACX pops up by itself when the position is reached. */
    boolean isAutoPopup();

    void setAutoPopup(boolean autoPopup);

    default boolean isEnabled() { return isAutoPopup(); }

    /**
     * Gets the ID of the ACX associated with the navigation callback registered.
     * @return String ID of the ACX.
     */
    String getAcxId();

    /**
     * Payload that the ACX will get when launched. For positional callbacks, this is a 
     * position object. For goto callbacks, this is the destination.
     * @return the payload.
     */
    Object getPayload();

}
