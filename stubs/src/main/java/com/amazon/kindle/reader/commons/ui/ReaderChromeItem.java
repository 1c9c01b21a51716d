// Stand-in for the device's reader commons API: one control the reader places in its chrome.
package com.amazon.kindle.reader.commons.ui;

import javax.swing.JComponent;

public class ReaderChromeItem {
    private final JComponent component;

    public ReaderChromeItem() {
        this(null);
    }

    /** An item showing the given control. */
    public ReaderChromeItem(JComponent component) {
        this.component = component;
    }

    /** The control to place in the chrome (null when the item was made without one). */
    public JComponent getComponent() { return component; }

    public int getPriority() { return 0; }

    /** Brings the control up to date before it is shown; nothing to do for a plain item. */
    public void update() { }
}
