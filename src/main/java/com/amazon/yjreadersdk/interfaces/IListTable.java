/*
 * Declares a disposable table in which registerList takes an array of property values and returns
 * a long, and getList takes a long list ID.
 */
package com.amazon.yjreadersdk.interfaces;

public interface IListTable extends Disposable {
   IPropertyValue[] getList(long listID);

   long registerList(IPropertyValue[] list);
}
