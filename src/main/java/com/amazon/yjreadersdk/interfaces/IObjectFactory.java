/*
 * Declares a disposable factory that builds, with no arguments, a Structure and list, conditions,
 * property-list, timestamp and string tables.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.Structure;

public interface IObjectFactory extends Disposable {
   Structure createStructure();

   IListTable createListTable();

   IConditionsTable createConditionsTable();

   IPropertyListTable createPropertyListTable();

   ITimeStampTable createTimeStampTable();

   IStringTable createStringTable();
}
