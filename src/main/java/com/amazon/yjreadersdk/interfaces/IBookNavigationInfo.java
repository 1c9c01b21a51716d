/*
 * Hands out navigation providers for the default reading order, a reading order id or a section
 * id, and landmark sets for the default or an id-selected reading order.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IBookNavigationInfo extends Disposable {
	public INavigationProvider getNavigationProviderForDefaultReadingOrder()
			throws YJReaderSDKException;

	public INavigationProvider getNavigationProviderForReadingOrder(
			int readingOrderID) throws YJReaderSDKException;

	public INavigationProvider getNavigationProviderForSection(int sectionID)
			throws YJReaderSDKException;

	public IBookLandmarks getLandmarksForDefaultReadingOrder()
			throws YJReaderSDKException;

	/**
	 * Despite its name, readingOrderName is an int, like the id in
	 * getNavigationProviderForReadingOrder.
	 */
	public IBookLandmarks getLandmarksForReadingOrder(int readingOrderName)
			throws YJReaderSDKException;
}
