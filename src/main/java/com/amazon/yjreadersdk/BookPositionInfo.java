/*
 * Converts between positions, locations and position IDs of a book through native calls.
 * Position-returning methods create an empty Position or AnchorRecord and pass it to a void native
 * method. Methods that take an IPosition throw NullPointerException for null before any native
 * call. getPositionIdMappingList turns a flat native long array into an ordered map. dispose frees
 * the native data when handle is nonzero, and finalize calls dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IAnchorRecord;
import com.amazon.yjreadersdk.interfaces.IBookPositionInfo;
import com.amazon.yjreadersdk.interfaces.IPosition;
import com.amazon.yjreadersdk.interfaces.IPositionObjectFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * PositionInfo class is responsible for providing operations on a 
 * Book Position.
 * 
 */
public class BookPositionInfo implements IBookPositionInfo {
	
	private volatile long handle = 0;
	
    /*Needs to be called explicitly by the Calling Application*/
    @Override
	@SdkMember
    public synchronized void dispose() {
    	// Skips the native delete when no handle was ever set.
    	if (handle!=0) {
    		deleteBookPositionInfoNative();
    	}
    }

    @Override
    protected void finalize() {
    	dispose();
    }

    @SdkMember
	@Override
	public IPositionObjectFactory getPositionObjectFactory()
	{
		final IPositionObjectFactory poJLObject;

		// A new factory is built on each call without touching native code or handle.
		poJLObject = new PositionObjectFactory();

		return poJLObject;
	}

    /**
	 * Perform location conversion based on input value provided by the caller.
	 * It is assumed that the input value is of type "nTextLocationOfPosition"
	 * @param nTextLocationOfPosition
	 * @return Position Object
	 * @throws YJReaderSDKException
	 */
	@SdkMember
    public IPosition convertLocationToPosition(long nTextLocationOfPosition)
			throws YJReaderSDKException {

		Position JLPosition = new Position();

		// The Position is filled by the native call; any YJReaderSDKException is thrown before it
		// can be returned.
		convertLocationToPositionNative(nTextLocationOfPosition, JLPosition);

		return JLPosition;
	}

	/**
	 * Return Position object based on Location provided by the caller
	 * @param nPosition
	 * @return Position Object
	 * @throws YJReaderSDKException
	 */
	@SdkMember
	public IPosition convertToPosition(long nPosition)
			throws YJReaderSDKException {

		Position JLPosition = new Position();

		// Takes a long like convertLocationToPosition but goes through a different native method,
		// convertToPositionNative.
		convertToPositionNative(nPosition, JLPosition);

		return JLPosition;
	}

	@SdkMember
	public IAnchorRecord findAnchor(int nAnchorSymbolID)
            throws YJReaderSDKException {
	    final AnchorRecord jlArec = new AnchorRecord();
		// The anchor is looked up by its int symbol ID, and the returned AnchorRecord is the
		// object passed to native code.
		findAnchorNative(nAnchorSymbolID, jlArec);
		return jlArec;
	}

	@SdkMember
	public long convertPositionToLocation(IPosition jlPosition)
			throws YJReaderSDKException {
		if (null != jlPosition) {
			// Long.valueOf boxes the native long, which is unboxed again on return, so the caller
			// gets the native value unchanged.
			return Long.valueOf(convertPositionToLocationNative(jlPosition));
		} else {
			throw new NullPointerException(
					"Null position in convert to Location");
		}

	}
	
	public long convertPositionIDToLocation(long nPositionID)
            throws YJReaderSDKException {
	    // A primitive ID cannot be null, so no check precedes the native call.
	    return convertPositionIDToLocationNative(nPositionID);
    }

	@SdkMember
	public long getMaxLocation() throws YJReaderSDKException {
		return Long.valueOf(getMaxLocationNative());
	}

	@SdkMember
	public long convertToPositionID(IPosition jlPosition)
			throws YJReaderSDKException {
		if (null != jlPosition) {
			return Long.valueOf(convertToPositionIDNative(jlPosition));
		} else {
			throw new NullPointerException(
					"Null position in convert to PositionID");
		}

	}

	@SdkMember
	public long getMaxPositionID() throws YJReaderSDKException {
		return Long.valueOf(getMaxPositionIDNative());
	}

	public long getInitialLocation(int nSectionIndex) {
		// The native method declares no checked exception, so neither does this method.
		return Long.valueOf(getInitialLocationNative(nSectionIndex));
	}

	public int findSectionContaining(IPosition jlPosition)
			throws YJReaderSDKException {
		if (null != jlPosition) {
			// Returns the native section index for the position.
			return findSectionContainingNative(jlPosition);
		} else {
			throw new NullPointerException(
					"Null position in convert to find section containing");
		}
	}

	public Map getPositionIdMappingList() throws YJReaderSDKException {
		final Map idMappingList = new LinkedHashMap();
		// The native array holds pairs: even slots are keys and the following odd slots are
		// values.
		long[] oArrayValues = getPositionIDMappingListNative();
		for (int i = 0; i < oArrayValues.length; i += 2) {
			// For the array [10, 20, 11, 25], the map becomes {10=20, 11=25}; LinkedHashMap keeps
			// that insertion order, and a repeated key keeps only its last value.
			idMappingList.put(oArrayValues[i], oArrayValues[i + 1]);
		}
		return idMappingList;
	}

	/*native methods*/
    private native void convertLocationToPositionNative(long nLocation, Position outPosition) throws YJReaderSDKException;
    private native void convertToPositionNative(long nLocation, Position outPosition) throws YJReaderSDKException;
	private native void findAnchorNative(int nAnchorSymbolID, AnchorRecord JLAnchor) throws YJReaderSDKException;
	private native long convertPositionToLocationNative(IPosition jlPosition) throws YJReaderSDKException;
	private native long convertPositionIDToLocationNative(long nPositionID) throws YJReaderSDKException;
	private native long getMaxLocationNative() throws YJReaderSDKException;
	private native long convertToPositionIDNative(IPosition jlPosition) throws YJReaderSDKException;
	private native long getMaxPositionIDNative() throws YJReaderSDKException;
	private native long[] getPositionIDMappingListNative() throws YJReaderSDKException;
	private native long getInitialLocationNative(int nSectionIndex);
	private native int findSectionContainingNative(IPosition jlPosition) throws YJReaderSDKException;
	private native void deleteBookPositionInfoNative();	
}
