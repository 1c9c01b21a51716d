/*
 * Defines a fixed set of named window modes, a one-way compatibility relation between them, and
 * lookup by case-insensitive name; each constant registers itself in byValue as it is built, and
 * the static block then fills in compatibility.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WindowMode
{

    private final String name;
    private final List compatibleModes = new ArrayList(3);
    /**
     * Declared before the constants because each constructor puts into this map, and static fields
     * are initialised in textual order.
     */
    private static final Map byValue = new HashMap();

    public static final WindowMode WINDOWED = new WindowMode("windowed");
    public static final WindowMode TEXT_INPUT = new WindowMode("textinput");
    public static final WindowMode HIDDEN = new WindowMode("hidden");

    /**
     * Each mode keeps its own list: HIDDEN accepts all three modes, but WINDOWED and TEXT_INPUT
     * accept only HIDDEN, not themselves or each other.
     */
    static
    {
        WINDOWED.addCompatibleMode(HIDDEN);
        TEXT_INPUT.addCompatibleMode(HIDDEN);

        HIDDEN.addCompatibleMode(WINDOWED);
        HIDDEN.addCompatibleMode(TEXT_INPUT);
        HIDDEN.addCompatibleMode(HIDDEN);
    }

    private WindowMode(String name)
    {
        this.name = name;
        byValue.put(name.toLowerCase(), this);
    }

    private void addCompatibleMode(WindowMode mode)
    {
        compatibleModes.add(mode);
    }

    public boolean isCompatible(WindowMode mode)
    {
        return (compatibleModes.contains(mode));
    }

    public String getName()
    {
        return name;
    }

    public String toString()
    {
        return name;
    }

    public static WindowMode fromName(String name)
    {
        // Lower-cases the lookup to match the keys the constructor stored, so "Hidden" finds
        // HIDDEN; an unknown name yields null, and a null name throws NullPointerException.
        WindowMode ret = (WindowMode) byValue.get(name.toLowerCase());

        return ret;
    }

}
