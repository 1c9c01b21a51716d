/*
 * Registers an IBookObserver for a raw List of observable types and removes it again.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

import java.util.List;

public interface IBookNotifier extends Disposable {
	@SuppressWarnings("rawtypes")
	void addObserver(IBookObserver observer, List observableTypes) throws YJReaderSDKException;
	void removeObserver(IBookObserver observer) throws YJReaderSDKException;
}
