/*
 * Holds one key and its Cacheable value as a node whose next link can chain entries; the
 * constructor rejects a null key or value.
 */
package com.amazon.ebook.booklet.reader.sdk.content.util;

import java.security.InvalidParameterException;

class CacheEntry
{
    String   key;
    Cacheable value;
    CacheEntry next;

    public CacheEntry( String key, Cacheable obj )
    {
        if( ( key == null ) || ( obj == null ) )
        {
            throw new InvalidParameterException( "key and obj values cannot be null for CachedObject" );
        }
        
        this.key   = key;
        this.value = obj;
        next       = null;
    }
}
