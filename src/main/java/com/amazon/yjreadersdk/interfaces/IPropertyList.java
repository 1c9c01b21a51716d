/*
 * Declares disposable named-property lookup in which every call takes an inherit flag, so reads,
 * tests and name listings can include or exclude inherited values.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.PropertyName;

import java.util.List;

public interface IPropertyList extends Disposable {
   IPropertyValue getProperty(PropertyName name, boolean inherit);

   boolean hasProperty(PropertyName name, boolean inherit);

   /**
    * Returns a raw List with no element type declared.
    */
   List getPropertyNames(boolean inherit);
}
