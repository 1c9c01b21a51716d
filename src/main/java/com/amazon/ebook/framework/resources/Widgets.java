package com.amazon.ebook.framework.resources;

import java.util.Enumeration;
import java.util.ResourceBundle;

/**
 * The widget texts the widget factories read ("...resources.Widgets"):
 * the WidgetsResources bundle of the current default locale.
 */
public class Widgets extends ResourceBundle {

    /**
     * The bundle is looked up on each call, so a change of the default locale is seen on the next
     * read.
     */
    private static ResourceBundle texts() {
        return ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetsResources");
    }

    protected Object handleGetObject(String key) {
        ResourceBundle texts = texts();
        // A missing key gives null here, so ResourceBundle.getObject throws
        // MissingResourceException to the caller.
        return texts.containsKey(key) ? texts.getObject(key) : null;
    }

    public Enumeration getKeys() {
        return texts().getKeys();
    }
}
