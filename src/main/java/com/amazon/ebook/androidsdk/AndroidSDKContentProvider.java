/*
 * Gives access to a book's text and embedded resources by creating an empty Java wrapper (word
 * iterator, resource, table of contents, parsed content or skeleton), passing it to a private
 * native method that fills it, and returning it. AndroidSDKBookManager.getContentProvider builds
 * instances and hands them, together with a security manager, to native getcontentprovider before
 * callers use them. dispose calls deletenativehandle and then zeroes handle, and finalize calls
 * dispose.
 */
package com.amazon.ebook.androidsdk;

/**
 * @Class AndroidSDKContentProvider
 * @Description Concrete implementation of ContentProvider interface
 * 
 */
class AndroidSDKContentProvider implements ContentProvider {

     
    private static final long BEG_POSITION = 0;

    public AndroidSDKContentProvider() {
        init();
    }

    /**
     * Iteration starts at fromPosition; the no-argument overload below calls this with 0.
     */
    public WordIterator getWords(long fromPosition) throws AndroidSDKException {
        AndroidSDKWordIterator wordIterator = new AndroidSDKWordIterator();
        createworditerator(wordIterator, fromPosition);
        return wordIterator;
    }
    
    public WordIterator getWords() throws AndroidSDKException {
        return getWords(0);
    }
    
    public Resource getResource(String resourceId)
            throws AndroidSDKException {
        AndroidSDKResource resource = new AndroidSDKResource();
        getresource(resource, resourceId);
        return resource;
    }

    public int getPositionForResource(String resourceId)
            throws AndroidSDKException {
        int position = getpositionforresource(resourceId);
        return position;
    }

    public int getLinkType(String resourceId) throws AndroidSDKException {
        return getlinktype(resourceId);
    }

    public boolean isTableOfContentsAvailable() {        
        return istableofcontentsavailable();
    }

    /**
     * This method does not consult isTableOfContentsAvailable; it always passes a new wrapper to
     * native gettableofcontents.
     */
    public TableOfContents getTableOfContents() throws AndroidSDKException {
        AndroidSDKTableOfContents tocIns = new AndroidSDKTableOfContents();        
        gettableofcontents(tocIns);        
        return tocIns;
    }

    /**
     * Both bounds are passed unchanged to native extractcontent; no range check happens in Java.
     */
    public ParsedContent extractContent(long startPosition, long endPosition)
            throws AndroidSDKException {
        AndroidSDKParsedContent content = new AndroidSDKParsedContent();
        extractcontent(content, startPosition, endPosition);
        return content;
    }

    public void dispose() {
        deletenativehandle();
        init();
    }

    protected void finalize() {
        dispose();
    }

    private void init() {
        handle = 0;
    }

    /**
     * The new AndroidSDKSkeleton is held as a Skeleton because native getskeleton is declared to
     * take the interface type rather than the concrete class.
     */
    public Skeleton getSkeleton(long skeletonId) throws AndroidSDKException {
        Skeleton skeleton = new AndroidSDKSkeleton();
        getskeleton(skeleton, skeletonId);
        return skeleton;
    }

    private native void createworditerator(
            AndroidSDKWordIterator wordIterator, long fromPosition);

    private native void getresource(AndroidSDKResource resource,
            String resourceId);

    private native int getpositionforresource(String resourceId);

    private native int getlinktype(String resourceId);

    private native boolean istableofcontentsavailable();

    private native void gettableofcontents(AndroidSDKTableOfContents tocIns);

    private native void extractcontent(AndroidSDKParsedContent content,
            long startPosition, long endPosition);

    private native void deletenativehandle();

    private long handle;

    private native void getskeleton(Skeleton skeleton, long skeletonId);
}
