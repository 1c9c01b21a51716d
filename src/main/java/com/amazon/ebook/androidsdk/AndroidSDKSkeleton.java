package com.amazon.ebook.androidsdk;

/**
 * Class which holds the "ALS" compressed html "fragment" inserted into
 * the top level content.
 * Holds a set of properites which are used to be inserted into the "alf" attribute of the body.
 * This class presents these items to be either queried or extracted
 */

public class AndroidSDKSkeleton implements Skeleton
{
    /**
     * The handle is attached only through AndroidSDKContentProvider.getSkeleton. A skeleton made
     * directly has a handle of 0.
     */
    public AndroidSDKSkeleton ()
    {
         init();
    }
    public void dispose ()
    {
         // This frees the native skeleton and then clears the handle, so finalize after an
         // explicit dispose sees 0.
         deleteskeleton();
         init();
    }
    protected void finalize ()
   {
        dispose();
   }
    private void init()
    {
        handle = 0;
    }    
    
    public boolean isPropertySet(String propertyName) throws AndroidSDKException
    {
        return ispropertyset(propertyName);
    }
    
    public String[] getPropertyList() throws AndroidSDKException
    {
        return getpropertylist();
    }
    
    public String getMetadata(String metadata) throws AndroidSDKException
    {
        return getmetadata(metadata);
    }
    
    /**
     * Holds the native pointer, which native code sets. It is 0 when nothing is attached.
     */
    private long handle;
    
    private native void deleteskeleton ();
    private native boolean ispropertyset(String propertyName);
    private native String[] getpropertylist();
    private native String getmetadata(String metadata);
}
