/*
 * Supplies book-level metadata, guide items, cover images and extra header values, mostly by
 * creating an empty Java wrapper, having a private native method fill it, and returning it.
 * AndroidSDKBookManager.getMetadataProvider creates the instance and passes it to native
 * getmetadataprovider before handing it out. Guide items follow a three-step native sequence: load
 * a list and report its handle and count, copy the entries into Java objects, then delete the
 * list. dispose calls deletemetadataprovider and zeroes handle, and finalize calls dispose.
 */
package com.amazon.ebook.androidsdk;

/**
 * @Class AndroidSDKMetadataProvider
 * @Description Concrete implementation of MetadataProvider interface.
 * 
 */
class AndroidSDKMetadataProvider implements MetadataProvider {

    private String mobifilePath;
    /**
     * Slots in the two-element long array filled by loadallguideitem: slot 0 receives the native
     * list handle and slot 1 the number of entries.
     */
    static private final int GUIDEITEM_LIST_HANDLE_INDEX = 0;
    static private final int GUIDEITEM_LIST_COUNT_INDEX = 1;
    
    public AndroidSDKMetadataProvider() {
        init();
    }

    /**
     *  API to get an object exposing BookMetadata
     *  
     *  @return BookMetadata object.
     *  @throws AndroidSDKException - Exception thrown on load failure
     */
    public BookMetadata getBookMetadata() throws AndroidSDKException {
        AndroidSDKBookMetadata bookmetadatainst = new AndroidSDKBookMetadata();        
        getbookmetadata(bookmetadatainst);        
        return bookmetadatainst;
    }

    public GuideItem[] getGuideItems() throws AndroidSDKException {
        // The array needs length 2 because both slot indexes are read right after the native call.
        long[] guideItemMetadata = new long[2];
        loadallguideitem(guideItemMetadata);
        long guideItemHandle = guideItemMetadata[GUIDEITEM_LIST_HANDLE_INDEX];
        long totalGuideItem = guideItemMetadata[GUIDEITEM_LIST_COUNT_INDEX];
        // The count is narrowed to int for the array length; a count of 3 gives three slots, and
        // the loop fills each with an empty AndroidSDKGuideItem so copyguideitems receives objects
        // rather than null slots. With a count of 0 an empty array is returned, and the copy and
        // delete calls still run.
        AndroidSDKGuideItem[] guideItems = new AndroidSDKGuideItem[(int)totalGuideItem];
        for(int i=0;i<totalGuideItem;i++) {
            guideItems[i] = new AndroidSDKGuideItem();
        }
        copyguideitems(guideItems, guideItemHandle);
        // The temporary native list is deleted right after copying, so it is released before the
        // array is returned.
        deleteallguideitem(guideItemHandle);
        return guideItems;
    }

    public GuideItem getGuideItem(String type) throws AndroidSDKException  {
        AndroidSDKGuideItem guideItem = new AndroidSDKGuideItem();
        getguideitem(guideItem, type);
        return guideItem;
    }
    
    public boolean hasBigCoverArt() {
        return hasbigcoverart();
    }
    
    public Resource getBigCoverArt() throws AndroidSDKException {
        AndroidSDKResource coverImage = new AndroidSDKResource();
        getbigcoverart(coverImage);
        return coverImage;
    }
    
    public Resource getCoverArt() throws AndroidSDKException  {
        AndroidSDKResource thumbnail = new AndroidSDKResource();
        getcoverart(thumbnail);
        return thumbnail;
    }

    public String getExtraHeaderValueAsString(int key) throws AndroidSDKException {
        return getextraheaderasstring(key);
    }

    public int getExtraHeaderValueAsUINT32(int key) throws AndroidSDKException  {
        return getextraheaderasuint32(key);
    }

    public Resource getExtraHeaderValueAsResource(int key) throws AndroidSDKException  {
        AndroidSDKResource resource = new AndroidSDKResource();
        getextraheaderasresource(resource,key);
        return resource;
    }
    
    /**
     * API to release native handles of the AndroidSDKMetadataProvider object.
     * Once released the object cannot be reused.
     */
    public void dispose() {
        deletemetadataprovider();
        init();
    }

    protected void finalize() {
        dispose();
    }

    private void init() {
        handle = 0;
    }

    private native void loadallguideitem(long[] guideItemMetadata);    
    private native void copyguideitems(AndroidSDKGuideItem[] guideItems, long guideItemHandle);  
    private native void deleteallguideitem(long guideItemHandle);    
    
    private native void getguideitem(AndroidSDKGuideItem guideItem, String type);

    private native void getbookmetadata(AndroidSDKBookMetadata bookMetadata);
    
    private native String getextraheaderasstring(int key);
    
    private native int getextraheaderasuint32(int key);
    
    private native void getextraheaderasresource(AndroidSDKResource mobiData, int key);
   
    private native void deletemetadataprovider();
    
    private native boolean hasbigcoverart();

    private native void getbigcoverart(AndroidSDKResource CoverImage);

    private native void getcoverart(AndroidSDKResource thumbnail);
    
    private long handle;    
}
