package com.amazon.ebook.booklet.reader.sdk.content.util;

import java.io.IOException;

/**
 * A small cache of Cacheable objects by key, most recently used first. Objects in the cache are
 * pinned; when more than the given number are held, the least recently used one is unpinned,
 * dropped and told to close once its users let go.
 */
public class Cache
{
    private final int maxSize;
    /**
     * A singly linked list from most to least recently used. size counts its entries.
     */
    private CacheEntry head;
    private int size;

    public Cache( int maxSize )
    {
        this.maxSize = maxSize;
    }

    /** The object cached under key (now the most recently used), or null. */
    public synchronized Cacheable get( String key )
    {
        CacheEntry previous = null;
        for( CacheEntry entry = head; entry != null; previous = entry, entry = entry.next )
        {
            if( entry.key.equals( key ) )
            {
                // A hit moves the entry to the head, so eviction always takes the least recently
                // used entry.
                if( previous != null )
                {
                    previous.next = entry.next;
                    entry.next = head;
                    head = entry;
                }
                return entry.value;
            }
        }
        return null;
    }

    /** Caches obj under key, replacing (and releasing) an object cached under the same key. */
    public synchronized void put( String key, Cacheable obj )
    {
        Cacheable old = remove( key );
        // Putting the same object again under its key must not release it: it stays cached and
        // pinned.
        if( old == obj )
        {
            old = null;
        }
        CacheEntry entry = new CacheEntry( key, obj );
        entry.next = head;
        head = entry;
        size++;
        // The new object is pinned before the old one is released and the tail is evicted.
        obj.setPinned( true );
        release( old );
        // The tail is dropped until size is within maxSize. With maxSize 2 holding B, A, putting C
        // gives C, B, A, and then A is released.
        while( size > maxSize )
        {
            CacheEntry last = head;
            CacheEntry beforeLast = null;
            while( last.next != null )
            {
                beforeLast = last;
                last = last.next;
            }
            // The head alone is never evicted, so a maxSize of 0 or less still keeps the newest
            // object.
            if( beforeLast == null )
            {
                break;
            }
            beforeLast.next = null;
            size--;
            release( last.value );
        }
    }

    /** Removes and returns the object cached under key (still pinned), or null. */
    public synchronized Cacheable remove( String key )
    {
        CacheEntry previous = null;
        for( CacheEntry entry = head; entry != null; previous = entry, entry = entry.next )
        {
            if( entry.key.equals( key ) )
            {
                if( previous == null )
                {
                    head = entry.next;
                }
                else
                {
                    previous.next = entry.next;
                }
                // The removed object is neither unpinned nor closed; that is up to the caller.
                size--;
                return entry.value;
            }
        }
        return null;
    }

    public synchronized int size()
    {
        return size;
    }

    private static void release( Cacheable obj )
    {
        // Null is accepted so put can pass "no replaced object".
        if( obj == null )
        {
            return;
        }
        obj.setPinned( false );
        try
        {
            // Called after unpinning, so the object can close once its users let go.
            obj.scheduleClose();
        }
        catch( IOException e )
        {
            // The object closes itself when its last user lets go; nothing more to do here.
        }
    }
}
