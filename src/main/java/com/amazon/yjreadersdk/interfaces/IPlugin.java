/*
 * Declares a disposable embedded plugin whose left, top, width and height come as property values,
 * plus its resource ID, resource name and manifest resource.
 */
package com.amazon.yjreadersdk.interfaces;

public interface IPlugin extends Disposable {
   IPropertyValue getLeft();

   IPropertyValue getTop();

   IPropertyValue getWidth();

   IPropertyValue getHeight();

   int getResourceID();

   String getResourceName();

   IResource getManifest();
}
