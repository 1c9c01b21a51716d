/*
 * Declares a disposable source of navigation containers keyed by ENavType.
 * isNavigationContainerPresent declares no exception, so a type can be tested before the throwing
 * getNavigationContainer is called.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.ENavType;
import com.amazon.yjreadersdk.YJReaderSDKException;

public interface INavigationProvider extends Disposable {
   INavigationContainer[] getNavigationContainersAsList() throws YJReaderSDKException;

   boolean isNavigationContainerPresent(ENavType navType);

   INavigationContainer getNavigationContainer(ENavType navType) throws YJReaderSDKException;
}
