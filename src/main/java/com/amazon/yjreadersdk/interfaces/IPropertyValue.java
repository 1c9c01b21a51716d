/*
 * Declares a disposable tagged property value. It has is-checks for each kind, including unit
 * kinds such as percent, point and em. It has as-conversions to float, fixed, string, int, enum,
 * symbol, bool, timestamp, list, property list and condition.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.ElementType;

public interface IPropertyValue extends Disposable {
   double asFloat();

   int asFixed();

   /**
    * Both string conversions need an IStringTable passed in, whereas asStringID returns an int
    * without one.
    */
   String asString(IStringTable stringTable);

   String asRawString(IStringTable stringTable);

   int asStringID();

   ElementType asElementType();

   int asInt();

   int asEnum();

   int asSymbol();

   boolean asBool();

   ITimeStamp asTimeStamp();

   IPropertyValue[] asList();

   IPropertyList asPropertyList();

   boolean isFloat();

   boolean isNumber();

   boolean isUnset();

   boolean isPercent();

   boolean isPoint();

   boolean isEm();

   boolean isXHeight();

   boolean isLH();

   boolean isString();

   boolean isBlob();

   boolean isEnum();

   boolean isSymbol();

   boolean isBool();

   boolean isPropertyList();

   boolean isCondition();

   boolean isTimeStamp();

   boolean isList();

   /**
    * Like the string conversions, reading a condition needs the matching table, here an
    * IConditionsTable.
    */
   ICondition asCondition(IConditionsTable conditionsTable);
}
