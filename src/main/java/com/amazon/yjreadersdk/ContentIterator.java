/*
 * Walks native content through handle, forward or backward, with seeking and resets to either end.
 * Each read of the current, next or previous element allocates a new Structure, which native code
 * fills. Every call therefore hands back a separate object.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IContentIterator;
import com.amazon.yjreadersdk.interfaces.IStructure;

public class ContentIterator implements IContentIterator {

	/**
	 * There is no explicit initializer, but Java's default of 0 is the same value dispose checks
	 * for.
	 */
	volatile private long handle;

	@Override
	public synchronized void dispose() {
		if (handle != 0) {
			deleteContentIterator();
		}
	}

	@Override
	public IStructure current() throws YJReaderSDKException {
		Structure s = new Structure();
		current(s);
		return s;
	}

	@Override
	public native boolean hasNext();

	@Override
	public native void seekElement(long l) throws YJReaderSDKException;

	@Override
	public IStructure next() {
		Structure s = new Structure();
		next(s);
		return s;
	}

	@Override
	public native boolean hasPrevious();

	@Override
	public IStructure previous() {
		Structure s = new Structure();
		previous(s);
		return s;
	}

	@Override
	public native void resetToBegin() throws YJReaderSDKException;

	@Override
	public native void resetToEnd() throws YJReaderSDKException;

	private native void current(IStructure s) throws YJReaderSDKException;

	private native void next(IStructure s);

	private native void previous(IStructure s);

	private native void deleteContentIterator();
}
