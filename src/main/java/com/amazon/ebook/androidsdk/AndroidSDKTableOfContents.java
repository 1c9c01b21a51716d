/*
 * Wraps a native table of contents that AndroidSDKContentProvider.getTableOfContents creates empty
 * and passes to native gettableofcontents. Both entry lookups first require handle to be nonzero
 * and otherwise throw an AndroidSDKException with no error code, so its getMessage has no suffix.
 * Since dispose ends by calling init, which sets handle to 0, a disposed instance always fails
 * these checks.
 */
package com.amazon.ebook.androidsdk;

/**
 * TableOfContents interface is used to represent Table of Contents object
 * entries of a book.
 */
class AndroidSDKTableOfContents implements TableOfContents {   

    public AndroidSDKTableOfContents() {
        init();
    }
    
    public TableOfContentsEntry getEntryFromPosition(int position) throws AndroidSDKException {
        if (handle == 0) {
            throw new AndroidSDKException("Error AndroidSDKTableOfContentsEntry not initialized");
        }
        AndroidSDKTableOfContentsEntry tableOfContentsEntryInst = new AndroidSDKTableOfContentsEntry();        
        getentryfromposition(tableOfContentsEntryInst, position);
        return tableOfContentsEntryInst;
    }
    public TableOfContentsEntry getEntryForFirstSection() throws AndroidSDKException {
        if (handle == 0) {
            throw new AndroidSDKException("Error AndroidSDKTableOfContentsEntry not initialized");
        }
        AndroidSDKTableOfContentsEntry tableOfContentsEntryInst = new AndroidSDKTableOfContentsEntry(); 
        getentryforfirstsection(tableOfContentsEntryInst);
        return tableOfContentsEntryInst;
    }
    
    /**
     * Method for releasing native handles. The functionality of this object 
     * is undefined once this method is called.
     */
    public void dispose() {
        // Unlike the other wrappers, the handle is passed explicitly to the native delete, and it
        // is zeroed only afterwards so the native side receives the current value.
        deletetableofcontents(handle);
        init();
    }
    
    protected void finalize() {
        dispose();
    }
    
    private void init() {
        handle = 0;
    }

    private native void getentryfromposition(AndroidSDKTableOfContentsEntry tableOfContentsEntryInst, int position);
    private native void getentryforfirstsection(AndroidSDKTableOfContentsEntry tableOfContentsEntryInst);
    private native void deletetableofcontents(long handle);
    
    private long handle;
}
