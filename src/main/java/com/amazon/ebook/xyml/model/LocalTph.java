package com.amazon.ebook.xyml.model;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The local-tph tag of an XYML page: its attributes, kept by lower-cased name.
 */
public class LocalTph {
    private final Map attributes = new HashMap();

    public String getAttribute(String name) {
        // Lower-cases with Locale.US as parse does, so "HREF" finds "href"; absent names give
        // null.
        return (String)attributes.get(name.toLowerCase(Locale.US));
    }

    /**
     * Reads the attributes of the tag the parser stands on.
     */
    public static LocalTph parse(org.kxml2.io.KXmlParser p) {
        LocalTph result = new LocalTph();
        for (int i = 0; i < p.getAttributeCount(); i++) {
            // A repeated attribute name keeps the last value.
            result.attributes.put(p.getAttributeName(i).toLowerCase(Locale.US), p.getAttributeValue(i));
        }
        return result;
    }
}
