package com.amazon.ebook.common;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The status bar across the top of the screen, as the booklets lay out around it.
 */
public final class StatusBar {

    /**
     * This bundle is looked up again on every call to getHeight.
     */
    private static final String RESOURCES = "com.amazon.ebook.framework.impl.resources.StatusBarResources";

    /** The height used when the status bar's resources are not there. */
    private static final int DEFAULT_HEIGHT = 40;

    private StatusBar() {
    }

    /**
     * The height of the status bar in pixels, as the status bar window is sized
     * ("header.height").
     */
    public static int getHeight() {
        try {
            // The value must be an Integer. Only a missing bundle or key falls back to
            // DEFAULT_HEIGHT.
            return ((Integer) ResourceBundle.getBundle(RESOURCES).getObject("header.height")).intValue();
        } catch (MissingResourceException e) {
            return DEFAULT_HEIGHT;
        }
    }
}
