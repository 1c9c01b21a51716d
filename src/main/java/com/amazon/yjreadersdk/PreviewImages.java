/*
 * Wraps native preview images. The section ID comes from a native call, and the orientation comes
 * from a native value converted through EOrientationTypeUtil; dispose and finalize release the
 * native object.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IPreviewImages;

public class PreviewImages implements IPreviewImages {

	/**
	 * Zero means there is no native object to delete.
	 */
	private volatile long handle = 0;

	public synchronized void dispose() { 
		if(handle != 0){
			deletePreviewImages();
		} 
	}

	protected void finalize() {
		dispose();
	}

	//Java side functions
	public EOrientationType getOrientation() {
		return EOrientationTypeUtil.getEOrientationTypeFromSymbolID(getOrientationIndex());
	}

	/**
	 * Not implemented; always returns null.
	 */
	public int[] getImagesByType(PreviewImageType imageType) {

		return null;
	}

	//Native C++ functions 
	public native int getSectionId();

	private native int getOrientationIndex();
	
	private native void deletePreviewImages();


}
