package com.amazon.ebook.booklet.reader.annotation.personal;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

/**
 * An end reading location paired with the data store object it is held in. The position is
 * whatever setPosition last reported for the session.
 */
public interface EndReadingLocation
{
    /**
     * Shared key constant. Every class that refers to ERL_KEY picks up a change to this value.
     */
    public static final String ERL_KEY = "erl";
    /**
     * Returns the position representing the last reading location reported
     * 
     * @return the ending reading location
     */
    public Position getPosition();
    
    /**
     * Sets the position representing the ending reading location of this session
     * 
     * @param position
     *          the position of the page/location where reading stopped
     */
    public void setPosition(Position position);
    
    /**
     * Used to get the datastore object associated with the EndReadingLocation object
     * 
     * @return the DataStoreObject associated with this object.
     */
    public DataStoreObject getDataStoreObject();
}
