// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.ui;

public class ReaderOverflowMenuAction {
    public enum MenuCategory {
        CATEGORY_APP, CATEGORY_SYS;
        public int getType() { return ordinal(); }
    }
}
