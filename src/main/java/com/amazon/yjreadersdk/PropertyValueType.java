package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Enum-like class whose instances register themselves in construction order, so each constant's
 * ordinal equals its position in the declaration list below.
 */
public class PropertyValueType extends YJReaderSDKEnumBase
{
    protected PropertyValueType(String aname)
{
    super(aname);

    // Add at sOrdinalCount before incrementing it, so the list index and fOrdinal stay equal for
    // every instance.
    sOrdinalVector.add(sOrdinalCount, this);
    // A second instance with the same name replaces the earlier map entry, while the list keeps
    // both.
    sNameMap.put(aname, this);
    fOrdinal = sOrdinalCount++;
}

    /**
     * These statics must be declared before the constants below, or the lists would still be null
     * when the constructors run.
     */
    public static int sOrdinalCount = 0;
    private static final List sOrdinalVector  = new ArrayList();
    private static final Map sNameMap =new HashMap();

    /**
     * Returns a new array in ordinal order on each call; changing that array does not touch the
     * registry.
     */
    public static final PropertyValueType[] values()
    {
        return (PropertyValueType []) sOrdinalVector.toArray(new PropertyValueType[0]);
    }

    /**
     * Only the upper bound is checked; a negative ordinal gets through to List.get and throws
     * IndexOutOfBoundsException.
     */
    public static final PropertyValueType valueOf(int o) throws Exception
    {
        if(o < sOrdinalVector.size())
        {
            return (PropertyValueType) sOrdinalVector.get(o);
        }
        String msg = "Ordinal out of range: "+o+" max: "+sOrdinalVector.size();
        throw  new Exception( msg );
    }

    /**
     * The lookup is an exact, case-sensitive match on the name passed to the constructor, for
     * example "kFloatEm".
     */
    public static final PropertyValueType valueOf(String aname) throws Exception
    {
	if( sNameMap.containsKey( aname ))
        {
            return (PropertyValueType) sNameMap.get(aname);
        }
        StringBuffer sb = new StringBuffer("Name not");
        sb.append(aname).append("  found in enum").append(" max: ").append(sOrdinalVector.size());
        throw new Exception( sb.toString() );
    }
    /**
     * kUnset - unknown value. (0)
     * kString - UTF-8 string token string value. (1)
     * kSymbol - interned string (Symbol Table string). (2)
     * kInt - 64 bit signed value. (3)
     * kEnum - an interned string which is part of a predefined enum list (1). (4)
     * kBool - true or false. (5)
     * kList - a list of childless structs (just properties). (6)
     * kPropList - a list of structs that can have children. (7)
     * kCondition - an interned string for a condition/operator being tracked internally. Precompiled condition.
     * Saved in encoded form to the file. (8)
     * kTimeStamp - a time stamp value. (9)
     * kFloat - an interned string for a float value which can have such as 96% or 1.25em  (10)
     * kFloatPoint - a float value that represents points e.g.  12pt                            (units: point)
     * kFloatPercent - a float value that represents a percentage (e.g. 125%)                   (units: percent)
     * kFloatEm -  a float value that represents em e.g. 2.5em                                  (units: em)
     * kFloatEx -  a float value that represents ex e.g. 0.8ex                                  (units: ex)
     * kFloatLH -  a float value that represents line height e.g. 1.155lh                       (units: lh)
     * kFloatVW -  a float value that represents vw e.g. 21.6vw                                 (units: vw)
     * kFloatVH -  a float value that represents vh e.g. 52vh                                   (units: vh)
     * kFloatVMin -  a float value that represents vmin e.g. 21.6vmin                           (units: vmin)
     */
    public static final PropertyValueType kUnset = new PropertyValueType("kUnset");
    /**
     * Reordering or inserting constants shifts every later ordinal, so valueOf(int) would return a
     * different type for stored ordinals.
     */
    public static final PropertyValueType kString = new PropertyValueType("kString");
    public static final PropertyValueType kSymbol = new PropertyValueType("kSymbol");
    public static final PropertyValueType kInt = new PropertyValueType("kInt");
    public static final PropertyValueType kEnum = new PropertyValueType("kEnum");
    public static final PropertyValueType kBool = new PropertyValueType("kBool");
    public static final PropertyValueType kList = new PropertyValueType("kList");
    public static final PropertyValueType kPropList = new PropertyValueType("kPropList");
    public static final PropertyValueType kCondition = new PropertyValueType("kCondition");
    public static final PropertyValueType kTimeStamp = new PropertyValueType("kTimeStamp");
    public static final PropertyValueType kFloat = new PropertyValueType("kFloat");
    public static final PropertyValueType kFloatPoint = new PropertyValueType("kFloatPoint");
    public static final PropertyValueType kFloatPercent = new PropertyValueType("kFloatPercent");
    public static final PropertyValueType kFloatEm = new PropertyValueType("kFloatEm");
    public static final PropertyValueType kFloatEx = new PropertyValueType("kFloatEx");
    public static final PropertyValueType kFloatLH = new PropertyValueType("kFloatLH");
    public static final PropertyValueType kFloatVW = new PropertyValueType("kFloatVW");
    public static final PropertyValueType kFloatVH = new PropertyValueType("kFloatVH");
    public static final PropertyValueType kFloatVMin = new PropertyValueType("kFloatVMin");
}
