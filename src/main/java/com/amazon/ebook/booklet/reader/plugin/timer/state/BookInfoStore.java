/*
 * Keeps a running total of words counted in a book and the share of the book those words cover,
 * and persists both totals under a fixed store key. addKnownWords grows the two totals together
 * and marks the store dirty. toBuffer and fromBuffer write and read them as a long followed by a
 * double.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.state;

import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.util.HashMap;

/**
 * Class to hold information about a book and serialize/de-serialize in to store
 * 
 */
public class BookInfoStore extends DefaultDataStore
{

    private static final Log LOG = Log.getLogger("BookInfoStore");

    /**
     * Store Key to use
     */
    public static final String STORE_KEY = "book.info.store";

    private long knownWordCount;
    private double knownPercentage;

    public BookInfoStore()
    {
        super();
        knownWordCount = 0;
        // A new store starts with both totals at zero until fromBuffer or addKnownWords changes
        // them.
        knownPercentage = 0;
    }

    /*
     * Returns the key to use to store under.
     */
    @Override
    public String getStoreKey()
    {
        return STORE_KEY;
    }

    @Override
    public void toBuffer(final ReaderDataOutput ddbo) throws IOException
    {
        if (Log.isDebugEnabled())
        {
            LOG.debug("Serializing :" + this);
        }
        
        // This field order, long then double, is the stored layout. fromBuffer reads the values
        // back in the same order, so changing one method without the other breaks reading of saved
        // data.
        ddbo.writeLong(knownWordCount);
        ddbo.writeDouble(knownPercentage);
    }

    @Override
    public void fromBuffer(ReaderDataInput ddbi, final Object storeSDK, final HashMap context)
            throws IOException
    {
        knownWordCount = ddbi.readLong();
        knownPercentage = ddbi.readDouble();
        if (Log.isDebugEnabled())
        {
            LOG.debug("Deserializing :" + this);
        }

    }
    
    @Override
    public String toString()
    {
        StringBuffer retval = new StringBuffer();
        retval.append("BookInfo:");
        retval.append("Num words known in book:");
        retval.append(knownWordCount);

        retval.append(":Percentage of book for the known words:");
        retval.append(knownPercentage);
        retval.append(":");
        return retval.toString();
    }

    public void addKnownWords(long gotWC, double currPer)
    {
        // A call is ignored unless both values are positive, so zero or negative input never
        // shrinks the totals or marks the store dirty. Example: calls with (300, 1.5) and (200,
        // 1.0) leave 500 words and 2.5; a following call with (100, 0) changes nothing.
        if (gotWC <= 0 || currPer <= 0)
        {
            return;
        }

        knownWordCount += gotWC;
        knownPercentage += currPer;
        // Sets the inherited dirty flag, which is raised only when the totals actually change.
        dirty = true;
    }

    public double getKnownPercentage()
    {
        return knownPercentage;
    }

    public long getKnownWordCount()
    {
        return knownWordCount;
    }

}
