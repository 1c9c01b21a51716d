/*
 * Declares a disposable page template exposing its property list and its IStructure.
 */
package com.amazon.yjreadersdk.interfaces;

public interface IPageTemplate extends Disposable {
   IPropertyList getProperties();

   IStructure structure();
}
