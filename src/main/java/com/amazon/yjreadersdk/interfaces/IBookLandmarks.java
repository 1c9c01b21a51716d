/*
 * Looks up one navigation unit for a given ELandmarkType.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.ELandmarkType;
import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IBookLandmarks extends Disposable {

	public INavigationUnit getLandmarkNavUnitByType(ELandmarkType type) throws YJReaderSDKException;
}
