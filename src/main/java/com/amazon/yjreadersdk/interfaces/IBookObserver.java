/*
 * Callback receiving an observer id and the ObserverType that fired.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.ObserverType;
import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IBookObserver extends Disposable {
	void notify(int observerId, ObserverType type) throws YJReaderSDKException;
}
