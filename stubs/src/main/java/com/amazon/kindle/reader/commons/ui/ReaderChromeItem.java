// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.ui;

import javax.swing.JComponent;

public class ReaderChromeItem {
    public JComponent getComponent() { return null; }
    public int getPriority() { return 0; }
}
