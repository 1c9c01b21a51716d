// Stand-in for the device's chrome utilities: loads an icon named in a resource bundle.
package com.amazon.kindle.restricted.device.chrome;

import java.awt.Image;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ChromeBarUtility {

    /**
     * @return the icon the bundle holds under the key (an Icon, an Image, or the resource path of an
     *         image), or null if there is none
     */
    public static Icon c(String key, ResourceBundle bundle) {
        Object value;
        try {
            value = bundle.getObject(key);
        } catch (MissingResourceException e) {
            return null;
        }
        if (value instanceof Icon) {
            return (Icon) value;
        }
        if (value instanceof Image) {
            return new ImageIcon((Image) value);
        }
        if (value instanceof String) {
            URL url = ChromeBarUtility.class.getResource((String) value);
            return url == null ? null : new ImageIcon(url);
        }
        return null;
    }
}
