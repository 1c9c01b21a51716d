/*
 * Keeps two migration flags, started and complete, as a persisted data store under a fixed key.
 * The flags are written and read as two booleans in the same order, and each setter marks the
 * store dirty.
 */
package com.amazon.ebook.booklet.reader.impl.whisperstore;

import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.HashMap;

public class WhisperStoreState extends DefaultDataStore
{   
    /**
     * The same key is returned by WhisperStoreStateFactory.getKey, so the state and its factory
     * name the same stored entry.
     */
    public static String migrationStatusKey = "whisperstore.migration.status";
    private boolean migrationStarted;
    private boolean migrationComplete;
    

    public String getKey() {
        return migrationStatusKey;
    }

    /**
     * The order here, started then complete, must match the reads in readState.
     */
    @Override
    public void writeState(ReaderDataOutput out) throws IOException
    {
        out.writeBoolean(migrationStarted);
        out.writeBoolean(migrationComplete);
    }

    /**
     * Loading goes through the setters, so the store is marked dirty right after it is read.
     */
    @Override
    public void readState(ReaderDataInput in, Object state, HashMap values) throws IOException
    {
        setMigrationStarted(in.readBoolean());
        setMigrationComplete(in.readBoolean());
    }

    /**
     * Marks the store dirty on every call, even when the value does not change.
     */
    public void setMigrationStarted(boolean v)
    {
        this.migrationStarted = v;
        setDirty(true);
    }

    public void setMigrationComplete(boolean v)
    {
        this.migrationComplete = v;
        setDirty(true);
    }

    public boolean isMigrationStarted()
    {
        return this.migrationStarted;
    }

    public boolean isMigrationComplete()
    {
        return this.migrationComplete;
    }
}
