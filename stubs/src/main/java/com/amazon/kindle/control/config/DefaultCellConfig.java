// Stand-in for the device's booklet display-control toolkit: a cell config read from a resource bundle.
package com.amazon.kindle.control.config;

import java.awt.Dimension;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the image size from the bundle's "imageSize" entry (a Dimension), when it has one.
 */
public class DefaultCellConfig implements com.amazon.kindle.apps.config.CellConfig {
    private final String bookletName;
    private final ResourceBundle resources;

    public DefaultCellConfig() {
        this(null, null);
    }

    public DefaultCellConfig(String bookletName, ResourceBundle resources) {
        this.bookletName = bookletName;
        this.resources = resources;
    }

    public String getBookletName() { return bookletName; }

    public ResourceBundle getResources() { return resources; }

    public Dimension getImageSize() {
        if (resources == null) {
            return null;
        }
        try {
            Object size = resources.getObject("imageSize");
            return size instanceof Dimension ? (Dimension) size : null;
        } catch (MissingResourceException e) {
            return null;
        }
    }
}
