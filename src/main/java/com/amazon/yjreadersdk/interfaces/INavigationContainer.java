/*
 * Declares a disposable container of navigation units of one ENavType. Units can be looked up
 * whole, by orientation or by position ID, and named properties can be read. Every method except
 * isOrientationSpecificNavigationInfoPresent declares YJReaderSDKException.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.ENavType;
import com.amazon.yjreadersdk.EOrientationType;
import com.amazon.yjreadersdk.PropertyName;
import com.amazon.yjreadersdk.YJReaderSDKException;

public interface INavigationContainer extends Disposable {
   INavigationUnit[] getNavigationUnits() throws YJReaderSDKException;

   INavigationUnit[] getNavigationUnits(EOrientationType orientation) throws YJReaderSDKException;

   IPropertyValue getProperty(PropertyName propertyName) throws YJReaderSDKException;

   ENavType getNavigationType() throws YJReaderSDKException;

   boolean isOrientationSpecificNavigationInfoPresent();

   /**
    * Takes an int position ID, while INavigationUnit.getStartPositionID returns a long.
    */
   INavigationUnit getNavigationUnitForPositionID(int positionID) throws YJReaderSDKException;
}
