package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Fairly rudimentary enum class for a set of reader events that we care about.
 */
public class ReaderEventType
{

    /**
     * Must be declared before the constants below: static fields initialise in textual order, and
     * each constructor writes into this map, so moving it later would leave it null during
     * construction.
     */
    private static final Map byName = new HashMap(); // Map of all events,
    // keyed by name

    public static final ReaderEventType SELECT = new ReaderEventType("onselect");
    public static final ReaderEventType BOOK_OPEN = new ReaderEventType("onbookopen");
    public static final ReaderEventType POSITION = new ReaderEventType("onposition");
    public static final ReaderEventType XRAY = new ReaderEventType("onxray");
    public static final ReaderEventType RESTORE = new ReaderEventType("onrestore");
    public static final ReaderEventType GOTO = new ReaderEventType("ongoto");
    public static final ReaderEventType BUTTON = new ReaderEventType("onbutton");

    private final String value; // Enum attributes

    // Constructor -- initializes attributes and populates maps.
    private ReaderEventType(String value)
    {
        // Registering in the constructor means every constant is findable by fromValue as soon as
        // the class is loaded; two constants with the same value would leave only the later one
        // registered.
        this.value = value;
        byName.put(value, this);
    }

    public String getValue()
    {
        return value;
    }
    
    /**
     * Returns the same string as getValue; the label and the value are currently identical.
     */
    public String getLabel()
    {
        return value;
    }

    /**
     * Converts a string into an event.
     * @param s String representation of an event
     * @return a reader event represented by the string, or null if there is none
     */
    public static ReaderEventType fromValue(String s)
    {
        // Lookup is case-sensitive, so "onSelect" gives null; a null argument also gives null,
        // since HashMap accepts a null key.
        return (ReaderEventType) byName.get(s);
    }
}
