/*
 * Declares a disposable resource with a location string, a symbol ID, a property list and a stream
 * for reading its content.
 */
package com.amazon.yjreadersdk.interfaces;

public interface IResource extends Disposable {
   String getLocation();

   int getSymbolID();

   IPropertyList getPropertyList();

   ISimpleIStream getContentStream();
}
