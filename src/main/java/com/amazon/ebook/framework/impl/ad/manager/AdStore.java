/*
 * Package-private contract for a store of ad descriptors addressed by name, with lookup, listing,
 * adding, removal and membership checks.
 */
package com.amazon.ebook.framework.impl.ad.manager;

import com.amazon.ebook.framework.ad.AdDescriptor;

import java.util.List;

interface AdStore
{
    // return values from add method
    public final static class AddResult
    {
        /**
         * Result codes returned by addAd.
         */
        public static final int ADDED = 0;
        public static final int REPLACED = 1;
    }

    public AdDescriptor get( String name );
    
    public List getAds( );
    
    public int addAd( AdDescriptor ad );
    
    public AdDescriptor remove( String name );

    public boolean isEmpty( );
    
    public boolean containsAd( AdDescriptor ad );
}
