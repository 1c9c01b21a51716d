/*
 * Wraps a native anchor record reached through the handle field. position and properties each
 * create a new empty Java object and pass it to a native method of the same name, and dispose
 * releases the native record only when handle is nonzero; finalize also calls dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IAnchorRecord;
import com.amazon.yjreadersdk.interfaces.IPosition;
import com.amazon.yjreadersdk.interfaces.IPropertyList;

/**
 * Represents an anchor associated with a Position.
 * {@link IPosition}
 */
public class AnchorRecord implements IAnchorRecord {

	/**
	 * No Java code in this class writes handle, so it stays 0, meaning nothing to delete, unless
	 * native code sets it.
	 */
	private volatile long handle = 0;

    /*Needs to be called explicitly by the Main App*/
    @SdkMember
    public synchronized void dispose() {
    	if (handle != 0) {
    		deleteAnchorRecord();
    	}
    }

    @Override
    protected void finalize() {
    	dispose();
    }

	@SdkMember
	public IPosition position() throws YJReaderSDKException {

		final Position pos = new Position();

		// The native overload returns void, so the Position returned to the caller is the same
		// instance created just above.
		position(pos);

		return pos;
	}

    @SdkMember
    public IPropertyList properties() throws YJReaderSDKException {

        final PropertyList prop = new PropertyList();

        properties(prop);

        return prop;
    }

    private native void properties(PropertyList prop) throws YJReaderSDKException;
	private native void position(Position pos) throws YJReaderSDKException;

	private native void deleteAnchorRecord();

}
