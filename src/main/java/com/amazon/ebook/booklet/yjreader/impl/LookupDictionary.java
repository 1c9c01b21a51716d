/*
 * Wraps a native dictionary object known only by a long handle. Lookup and the two language
 * queries run in native code. delete frees the native object and then zeroes the handle so that
 * later calls skip it. If delete was never called, the finalizer frees the object and logs a
 * warning.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

class LookupDictionary
{
    public LookupDictionary(long handle)
    {
        this.handle = handle;
    }

    public native List<DictionaryLookupResult> lookup(String word);

    public native String getInLanguage();

    public native String getOutLanguage();

    private native void deleteIt(long handle);

    synchronized void delete()
    {
        if ( handle != 0 )
        {
            LOGGER.info("Deleting the dictionary lookup JNI object.");
            try
            {
                deleteIt(handle);
            }
            catch ( Exception e )
            {
                LOGGER.log(Level.WARNING, "Could not able to delete a LookupDictionary", e);
            }
        }
        // The handle is zeroed even when the native delete throws, so the finalizer does not retry
        // a delete that failed.
        handle = 0;
    }

    @Override
    protected void finalize()
    {
        try
        {
            if ( handle == 0 ) return;
            LOGGER.warning("LookupDictionary was not deleted, finalizer taking care of it now.");
            delete();
        }
        catch ( Throwable e )
        {
            LOGGER.log(Level.WARNING, "Could not able to delete a LookupDictionary", e);
        }
    }

    private long handle;

    private static final Logger LOGGER = Logger.getLogger("LookupDictionary");
}
