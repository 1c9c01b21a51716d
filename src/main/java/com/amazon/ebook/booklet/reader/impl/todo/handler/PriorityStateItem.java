package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;

/**
 * Item used to store and sort by timestamp and key
 */
public class PriorityStateItem implements Comparable
{
    private final long timestamp;
    private final String key;
    
    private static final Log LOG = Log.getLogger("PriorityStateItem");
    
    /**
     * Constructor that uses the system clock for the timestamp
     * @param key the unique key for the item
     */
    public PriorityStateItem( String key )
    {
        this( key, System.currentTimeMillis() );
    }
    
    /**
     * Constructor that allows a user-defined timestamp
     * @param key the unique key for the item
     * @param timestamp the timestamp for the item
     */
    public PriorityStateItem( String key, long timestamp )
    {
        if( StringUtils.isEmpty( key ) )
        {
            throw new IllegalArgumentException("Cannot construct PriorityStateItem because key is empty");
        }
        this.key = key;
        this.timestamp = timestamp;
    }
    
    public long getTimestamp()
    {
        return timestamp;
    }
    
    public String getKey()
    {
        return key;
    }
    
    /**
     * @see Comparable
     */
    @Override
    public int compareTo( Object that )
    {
        final PriorityStateItem prioStateItem = (PriorityStateItem) that;
        
        // equal timestamps are ordered by key
        if( this.timestamp == prioStateItem.getTimestamp() )
        {
            return this.key.compareTo( prioStateItem.getKey() );
        }
        
        // earlier timestamp comes first
        return ( this.timestamp < prioStateItem.getTimestamp() ) ? -1 : 1; 
    }
    
    /**
     * @see Object
     */
    @Override
    public boolean equals( Object that )
    {
        // Throws ClassCastException for a non-PriorityStateItem and NullPointerException for null.
        // hashCode is not overridden, so equal items do not hash alike.
        final PriorityStateItem prioStateItem = (PriorityStateItem) that;
        return ( this.timestamp == prioStateItem.getTimestamp() && 
                 this.key.equals( prioStateItem.getKey() ) );
    }
}
