/*
 * Converts among three coordinate kinds for a book: long locations, IPosition objects and long
 * position IDs. getMaxLocation and getMaxPositionID give the top of each numeric range, and
 * findSectionContaining maps a position to a section id.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

import java.util.Map;

public interface IBookPositionInfo extends Disposable {
	public IPosition convertLocationToPosition(long location) throws YJReaderSDKException;
	public IPositionObjectFactory getPositionObjectFactory();
	public long convertPositionToLocation(IPosition idlbPosition) throws YJReaderSDKException;
	public long convertPositionIDToLocation(long idlbPositionId) throws YJReaderSDKException;
	public long getMaxLocation() throws YJReaderSDKException;
	public IPosition convertToPosition(long idlbPositionId) throws YJReaderSDKException;
	public long convertToPositionID(IPosition idlbPosition) throws YJReaderSDKException;
	public long getMaxPositionID() throws YJReaderSDKException;
	/**
	 * Takes a reading-order id and, unlike most members, declares no checked exception.
	 */
	public long getInitialLocation( int readingOrderId);
	@SuppressWarnings("rawtypes")
	public Map getPositionIdMappingList() throws YJReaderSDKException;
	/**
	 * Looks an anchor up by int id and returns its IAnchorRecord.
	 */
	public IAnchorRecord findAnchor(int anchorId) throws YJReaderSDKException;
	public int findSectionContaining(IPosition position) throws YJReaderSDKException;
}
