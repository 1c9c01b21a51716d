/*
 * registerPropertyList returns a long ID, while getPropertyList returns void and takes the target
 * IPropertyList as an argument.
 */
package com.amazon.yjreadersdk.interfaces;

public interface IPropertyListTable extends Disposable {
   long registerPropertyList(IPropertyList propertyList);

   void getPropertyList(long id, IPropertyList propertyList);
}
