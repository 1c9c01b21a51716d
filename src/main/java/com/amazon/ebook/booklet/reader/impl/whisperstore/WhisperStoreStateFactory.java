/*
 * Registers WhisperStoreState with the data store system: it creates a new state for the shared
 * migration key and accepts no options.
 */
package com.amazon.ebook.booklet.reader.impl.whisperstore;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

public class WhisperStoreStateFactory implements DataStoreFactory
{

    /**
     * Ignores the state argument and returns a new state with both flags false.
     */
    @Override
    public DataStoreObject createDataStore(Object state)
    {
        return new WhisperStoreState();
    }

    @Override
    public String getKey()
    {
        return WhisperStoreState.migrationStatusKey;
    }

    /**
     * Has no options to report, so it returns null.
     */
    public HashMap getOptions()
    {
        return null;
    }

    @Override
    public void setOptions(HashMap options)
    {
        
    }

}
