/*
 * Defines a type-safe enumeration with two constants, DESCRIPTION and EXCERPT, built on
 * AbstractEnum. values and fromName delegate to the base class helpers.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.ebook.util.lang.AbstractEnum;

public class XrayEntityType extends AbstractEnum
{
    private XrayEntityType(final String theName)
    {
        super(theName);
    }
    
    public static final XrayEntityType DESCRIPTION = new XrayEntityType("DESCRIPTION");
    public static final XrayEntityType EXCERPT = new XrayEntityType("EXCERPT");
    
    public static XrayEntityType[] values()
    {
        // The array is sized by the registered constant count before it is filled.
        return (XrayEntityType[])values0(XrayEntityType.class,
                new XrayEntityType[count(XrayEntityType.class)]);
    }
    
    public static XrayEntityType fromName(String name)
    {
        // Looks up the constant registered under the given name.
        return (XrayEntityType)valueOf0(XrayEntityType.class, name);
    }
}
