// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.ui;

public class ActionDecorationAttributes {
    public boolean hasDividerAbove() { return false; }
    public boolean hasDividerBelow() { return false; }
}
