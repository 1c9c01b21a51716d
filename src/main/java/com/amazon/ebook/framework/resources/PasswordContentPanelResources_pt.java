/*
 * Portuguese-locale margins and bounds for a password content panel.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Rectangle;
import java.util.ListResourceBundle;

public class PasswordContentPanelResources_pt extends ListResourceBundle {
    /**
     * Rectangle takes x, y, width, height, so the bounds start at 8,8 with width 522 and height 0.
     */
    static final Object[][] contents = {
        {"password.content.panel.margin.left", new Integer(10)},
        {"password.content.panel.margin.right", new Integer(10)},
        {"password.content.panel.bounds", new Rectangle(8, 8, 522, 0)},
    };

    public Object[][] getContents() {
        return contents;
    }
    
}
