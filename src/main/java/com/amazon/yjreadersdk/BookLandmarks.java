/*
 * Looks up landmark navigation units for a book. The landmark type enum is converted to a symbol
 * ID, and a new NavigationUnit is handed to the native lookup. dispose frees the native landmarks
 * when handle is nonzero, and finalize calls dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IBookLandmarks;
import com.amazon.yjreadersdk.interfaces.INavigationUnit;

public class BookLandmarks implements IBookLandmarks {

	private volatile long handle = 0;

	/*Needs to be called explicitly by the Main App*/
    @Override
	@SdkMember
    public synchronized void dispose() {
    	if (handle != 0) {
    		deleteBookLandmarks();
    	}
    }

    @Override
    protected void finalize() {
    	dispose();
    }

    @Override
	@SdkMember
	public INavigationUnit getLandmarkNavUnitByType(ELandmarkType type) throws YJReaderSDKException {
		final NavigationUnit navUnit = new NavigationUnit();
		// The native side takes the landmark type only as an int symbol ID, so the enum is
		// converted first.
		getLandmarkNavUnitByType(navUnit, ELandmarkTypeUtil.getSymbolIDFromELandmarkType(type));
		return navUnit;
	}

	private native void getLandmarkNavUnitByType(NavigationUnit navUnit, int type) throws YJReaderSDKException;

	private native void deleteBookLandmarks();

}
