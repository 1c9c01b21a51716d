package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.ebook.util.log.Log;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

/** An event reporting the changes done on this data.
 *
 */
public class IterativeDataEvent extends EventObject {

    /** The change type of this event. */
    public enum IterativeDataChangeType { ALL_CONTENTS_CHANGED, ITEMS_ADDED, ITEMS_REMOVED, DATA_RECEIVED };

    /*
     * Metadata keys for any additional details
     */
    public enum IterativeDataConstants { CELL_PROVIDER, SEARCH_IDENTIFIER }

    private final IterativeDataChangeType changeType;
    private final int size;
    private final boolean complete;
    /**
     * Metadata starts empty and the getter returns the live map, so senders add details to it
     * after the event is built.
     */
    private final Map<IterativeDataConstants,Object> metadata = new HashMap<>();

    /**
     * @return The change type.
     */
    public IterativeDataChangeType getChangeType() { return changeType; }


    /**
     * @return The size of the items added/removed.
     */
    public int getSize() { return size; }


    /**
     * @return Whether the data is complete.
     */
    public boolean isComplete() { return complete; }

    /** Metadata so we can send additional details about the data in the event
     *
     */
    public Map<IterativeDataConstants, Object> getMetadata() { return metadata; }

    /**
     * size is the number of items added or removed; its meaning for other change types is left to
     * the sender.
     */
    public IterativeDataEvent(final Object source, final IterativeDataChangeType type, final int size, final boolean complete) {
        super(source);
        this.changeType = type;
        this.size = size;
        this.complete = complete;
    }

    @Override
    public String toString() {
        // avoid string concatenation if logging is not activated
        if (Log.baL()) {
            return getClass().getName() + "[type=" + changeType + " size=" + size + " source "+source+"]";
        }
        else
            return super.toString();
    }
}
