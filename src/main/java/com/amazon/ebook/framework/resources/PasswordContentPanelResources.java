/*
 * Provides side margins of 10 and a default bounds rectangle at x 8, y 8 with width 522 and height
 * 0 for the password content panel, through a ListResourceBundle.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Rectangle;
import java.util.ListResourceBundle;

public class PasswordContentPanelResources extends ListResourceBundle {

    static final Object[][] passwordPanelDefaults = { { "password.content.panel.margin.left", Integer.valueOf(10) }, { "password.content.panel.margin.right", Integer.valueOf(10) },
            { "password.content.panel.bounds", new Rectangle(8, 8, 522, 0) } };

    /**
     * {@inheritDoc}
     */
    public Object[][] getContents() {
        return passwordPanelDefaults;
    }

}
