/*
 * Declares one disposable node of a navigation tree. Each node has its designation, enumeration
 * and label strings, an icon int, a start position given both as an IPosition and as a long ID,
 * links to parent, next, previous and child units, and named properties. Every method declares
 * YJReaderSDKException, so plain getters and tree walks alike can fail.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.PropertyName;
import com.amazon.yjreadersdk.YJReaderSDKException;

public interface INavigationUnit extends Disposable {
   String getDesignation() throws YJReaderSDKException;

   String getEnumeration() throws YJReaderSDKException;

   String getLabel() throws YJReaderSDKException;

   int getIcon() throws YJReaderSDKException;

   IPosition getStartPosition() throws YJReaderSDKException;

   long getStartPositionID() throws YJReaderSDKException;

   /**
    * Parent, next and previous links each return a single unit, while children come back as an
    * array.
    */
   INavigationUnit getParentNavigationUnit() throws YJReaderSDKException;

   INavigationUnit getNextNavigationUnit() throws YJReaderSDKException;

   INavigationUnit getPreviousNavigationUnit() throws YJReaderSDKException;

   INavigationUnit[] getChildNavigationUnits() throws YJReaderSDKException;

   IPropertyValue getProperty(PropertyName propertyName) throws YJReaderSDKException;
}
