package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents what kind of listener we are.
 */
public class AcxPluginListener {

    final String label;
    
    // must be created before the constants below, which register themselves here
    static final Map byLabel = new HashMap(2);
    
    /**
     * Manual listener.
     */
    public static final AcxPluginListener MANUAL = new AcxPluginListener("manual");
    /**
     * WUA listener.
     */
    public static final AcxPluginListener WUA = new AcxPluginListener("wua");
    /** The history's names: a state the ACX saved itself, a placeholder its WUA fills later. */
    public static final AcxPluginListener SAVED = MANUAL;
    public static final AcxPluginListener PLACEHOLDER = WUA;
    
    private AcxPluginListener(String label) {
        this.label = label;
        // Registration happens during static initialization, so byLabel must be assigned before
        // MANUAL and WUA are built or this put would hit a null map.
        byLabel.put(label, this);
    }
    
    public String toString() {
        return label;
    }
    
    public static AcxPluginListener fromString(String label) {
        return fromLabel(label);
    }

    /**
     * Returns null both for a null label and for any label that is not "manual" or "wua"; callers
     * must handle null.
     */
    public static AcxPluginListener fromLabel(String label) {
        if (label == null) {
            return null;
        }

        return (AcxPluginListener) byLabel.get(label);
    }
}
