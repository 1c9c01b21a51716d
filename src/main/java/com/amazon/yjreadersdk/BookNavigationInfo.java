/*
 * Provides navigation providers and landmarks for a book. Each getter creates a new
 * NavigationProvider or BookLandmarks and passes it to a void native method, selected by the
 * scope: the default reading order, a reading order ID or a section ID. The filled object is then
 * returned. dispose frees the native data when handle is nonzero, and finalize calls dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IBookLandmarks;
import com.amazon.yjreadersdk.interfaces.IBookNavigationInfo;
import com.amazon.yjreadersdk.interfaces.INavigationProvider;

public class BookNavigationInfo implements IBookNavigationInfo {

    private volatile long handle = 0;

    /*Needs to be called explicitly by the Main App*/
    @Override
    @SdkMember
    public synchronized void dispose() {
        // A zero handle means there is no native navigation info, so the delete is skipped.
        if (handle!=0) {
            deleteBookNavigationInfo();
        }
    }

    @Override
    protected void finalize() {
        dispose();
    }

    @Override
    @SdkMember
    public INavigationProvider getNavigationProviderForDefaultReadingOrder() throws YJReaderSDKException{
        final NavigationProvider np = new NavigationProvider();
        getNavigationProviderForDefaultReadingOrder(np);
        return np;
    }

    @Override
    @SdkMember
    public IBookLandmarks getLandmarksForDefaultReadingOrder() throws YJReaderSDKException{
        final BookLandmarks bl = new BookLandmarks();
        getLandmarksForDefaultReadingOrder(bl);
        return bl;
    }

    /**
     * Same as the default-order landmarks, but the reading order is chosen by its int ID.
     */
    public IBookLandmarks getLandmarksForReadingOrder(int readingOrderID) throws YJReaderSDKException{
        final BookLandmarks bl = new BookLandmarks();
        getLandmarksForReadingOrder(bl, readingOrderID);
        return bl;
    }

    @SdkMember
    public INavigationProvider getNavigationProviderForReadingOrder(final int readingOrderID) throws YJReaderSDKException{
        final NavigationProvider np = new NavigationProvider();
        getNavigationProviderForReadingOrder(np, readingOrderID);
        return np;
    }
    
    /**
     * Scopes the provider to one section ID instead of a whole reading order.
     */
    public INavigationProvider getNavigationProviderForSection(int sectionID) throws YJReaderSDKException {
    	final NavigationProvider np = new NavigationProvider();
		getNavigationProviderForSection(np, sectionID);
		return np;
	}
    
    /**
     * Each native method receives the object to fill first; the public getters return that object.
     */
    private native void getNavigationProviderForReadingOrder(NavigationProvider np, final int readingOrderID) throws YJReaderSDKException;
    private native void getNavigationProviderForSection(NavigationProvider np, int sectionID) throws YJReaderSDKException;
    private native void getNavigationProviderForDefaultReadingOrder(NavigationProvider np) throws YJReaderSDKException;
    private native void getLandmarksForDefaultReadingOrder(BookLandmarks bl) throws YJReaderSDKException;
    private native void getLandmarksForReadingOrder(BookLandmarks bl, int readingOrderID) throws YJReaderSDKException;
    private native void deleteBookNavigationInfo();
}
