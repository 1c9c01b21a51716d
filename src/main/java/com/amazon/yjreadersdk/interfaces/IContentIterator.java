/*
 * Bidirectional cursor over IStructure items with explicit seeking and resets to either end; next
 * and previous declare no checked exception.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IContentIterator extends Disposable {
	public IStructure current() throws YJReaderSDKException;

	public boolean hasNext();

	public void seekElement(long position) throws YJReaderSDKException;

	public IStructure next();

	public boolean hasPrevious();

	public IStructure previous();

	public void resetToBegin() throws YJReaderSDKException;

	public void resetToEnd() throws YJReaderSDKException;
}
