/*
 * Exposes a book's descriptive and rights metadata by forwarding each getter to a private native
 * method of the same lowercase name, with nothing cached on the Java side.
 * AndroidSDKMetadataProvider.getBookMetadata creates an instance empty and passes it to native
 * getbookmetadata before returning it, so the getters are meant to be used after that call.
 * dispose releases the native side through deletebookmetadata and then zeroes handle, and finalize
 * calls dispose as well.
 */
package com.amazon.ebook.androidsdk;

import java.util.ArrayList;

class AndroidSDKBookMetadata implements BookMetadata {

    public AndroidSDKBookMetadata() {
        init();
    }

    public String getBookTitle() {
        return getbooktitle();
    }
    
    public int getBookSize() {
        return getbooksize();
    }

    /**
     * Copies the native String array element by element into a new ArrayList that the caller owns
     * and may change; two native authors give a list of size two in the same order, and an empty
     * array gives an empty list.
     */
    public ArrayList getAuthors() {
        String[] authors = getbookauthors();
        ArrayList<String> authorsCopy = new ArrayList<String>();
        for (int i = 0; i < authors.length; i++) {
            authorsCopy.add(authors[i]);
        }
        return authorsCopy;
    }

    public String getBookDescription() {
        return getbookdescription();
    }

    public String getBookPublicationDate() {
        return getbookpublicationdate();
    }

    public String getBookRights() {
        return getbookrights();
    }

    public String getASIN() {
        return getasin();
    }

    public String getCdeKey() {
        return getcdekey();
    }

    public String getCdeType() {
        return getcdetype();
    }

    public String getPublisher() {
        return getpublisher();
    }

    public String getGUID() {
        return getguid();
    }

    public String getWatermark() {
        return getwatermark();
    }

    public int getClippingLimit() {
        return getclippinglimit();
    }

    public int getContentLanguage() {
        return getcontentlanguage();
    }

    public int getSampleStartLocation() {
        return getsamplestartlocation();
    }

    public int getSampleEndLocation() {
        return getsampleendlocation();
    }

    public int getVersion(){
        return getversion();
    }

    public boolean isSample() {
        return issample();
    }

    public boolean hasDRM() {
        return hasdrm();
    }

    public boolean isTSC() {
        return istsc();
    }

    public boolean isLocationsMatch() {
        return islocationsmatch();
    }

    public boolean isTTSMetadataPresent() {
        return isttsmetadatapresent();
    }

    public boolean isTTSAllowed() {
        return isttsallowed();
    }

    public boolean isPublisherLimit() {
        return ispublisherlimit();
    }

    public int getContentType() {
        return getcontenttype();
    }

    /**
     * The key is passed unchanged to native hasspecialfeature; this is the only getter in this
     * class that declares AndroidSDKException.
     */
    public boolean hasSpecialFeature(int specialFeatureKey)
            throws AndroidSDKException {
        return hasspecialfeature(specialFeatureKey);
    }

    /**
     * The native release runs first, and only then does init set handle back to 0.
     */
    public void dispose() {
        deletebookmetadata();
        init();
    }

    /**
     * Finalization calls dispose, so an instance that was never disposed explicitly still has
     * deletebookmetadata invoked when the garbage collector finalizes it.
     */
    protected void finalize() {
        dispose();
    }

    private void init() {
        handle = 0;
    }

    private native void deletebookmetadata();
    private native int getbooksize();
    private native String getbooktitle();

    private native String[] getbookauthors();

    private native String getbookdescription();

    private native String getbookpublicationdate();

    private native String getbookrights();

    private native String getasin();

    private native String getcdekey();

    private native String getcdetype();

    private native String getpublisher();

    private native String getguid();

    private native String getwatermark();

    private native int getclippinglimit();

    private native int getcontentlanguage();

    private native int getsamplestartlocation();

    private native int getsampleendlocation();
    
    private native int getversion();

    private native boolean issample();

    private native boolean hasdrm();

    private native boolean istsc();

    private native boolean islocationsmatch();

    private native boolean isttsmetadatapresent();

    private native boolean isttsallowed();

    private native boolean ispublisherlimit();

    private native int getcontenttype();

    private native boolean hasspecialfeature(int specialFeatureKey);

    /**
     * In Java only init assigns this field, always to 0, and no Java code in this class reads it.
     */
    private long handle;

}
