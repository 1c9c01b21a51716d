package com.amazon.ebook.booklet.reader.plugin.clock.data;

import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.util.HashMap;

/**
 * 
 * ReaderClockDataStore holds the state of the Reader clock display
 *
 */
public class ReaderClockDataStore extends DefaultDataStore
{
    /** Class Log instance. */
    private static final Log LOG = Log.tm( "ReaderClockDataStore" );

    /**
     * The key as recognized by the state
     */
    public static final String KEY = "clock.data.store";

    /** Local copy of the Reader clock Flag that indicates current clock state. */
    private boolean clockOn;


    /**
     * Initialise the clock data store with it's default values
     */
    public ReaderClockDataStore()
    {
        // Off by default, so a state without a saved clock entry starts with the clock hidden.
        clockOn = false;
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject#wG()
     */
    public String wG()
    {
        return KEY;
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject#a(com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput)
     */
    public void a( ReaderDataOutput output ) throws IOException
    {
        if ( Log.baL() ) {
            LOG.debug( "Serialize Current value of ON :" + clockOn );
        }
        // Writes exactly one boolean; the reading method a(ReaderDataInput, Object, HashMap) must
        // read the same single boolean.
        output.writeBoolean( clockOn );
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject#a(com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput,
     *      java.lang.Object, java.util.HashMap)
     */
    public void a( ReaderDataInput input, Object context, HashMap properties ) throws IOException
    {
        // Logged before reading, so this shows the value held before deserializing, not the loaded
        // one.
        if ( Log.baL() ) {
            LOG.debug( "Deserialize Current value of ON :" + clockOn );
        }
        clockOn = input.readBoolean();
    }

    /**
     * @return the Reader clock state
     */
    public boolean isClockOn()
    {
        return clockOn;
    }

    /**
     * @param on
     *            the Reader clock state to set
     */
    public void setClockOn( boolean on )
    {
        // Setting the same value returns early, so setDirty(true) runs only on a real change.
        if ( clockOn == on ) {
            return;
        }
        clockOn = on;

        // Save the changes to the data store.
        setDirty( true );
    }
}
