package com.amazon.ebook.booklet.reader.impl.status;

import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.HashMap;

/**
 * Persists a single content update flag.
 */
public class ContentUpdateStateSaver extends DefaultDataStore {

    /** The state key */
    public static String STATE_KEY = "lpu";
    public static String SAVER_KEY = STATE_KEY;

    /* whether the update has been applied */
    private boolean changed;

    /**
     * @return the state key of this store
     */
    public String getStateKey() {
        return STATE_KEY;
    }

    /**
     * Writes the flag to the given output.
     */
    public void writeState(ReaderDataOutput out) throws IOException {
        // Writes only one boolean; readState must read exactly the same layout.
        out.writeBoolean(changed);
    }

    /**
     * Reads the flag from the given input.
     */
    public void readState(ReaderDataInput in, Object args, HashMap objMap)
            throws IOException {
        // Goes through setChanged, so loading stored state also marks the store dirty.
        setChanged(in.readBoolean());

    }

    /**
     * Set changed and mark the store as modified
     * @param changed the new value
     */
    public void setChanged(boolean changed) {
        this.changed = changed;
        // Set on every call, even when the value is unchanged, so the store is written again.
        setDirty(true);
    }

    /**
     * Whether the update has been applied.
     * @return true or false.
     */
    public boolean isChanged() {
        return changed;
    }

}
