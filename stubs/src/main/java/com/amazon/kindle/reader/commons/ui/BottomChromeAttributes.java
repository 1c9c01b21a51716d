// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.ui;

public class BottomChromeAttributes {
    public enum DecorationPosition {
        BOTTOM_ADDITIONAL, BOTTOM_RIGHT;
    }
}
