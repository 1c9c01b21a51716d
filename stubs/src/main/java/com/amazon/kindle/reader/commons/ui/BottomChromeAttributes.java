// Stand-in for the device's reader commons API: where a bottom chrome item goes and how big it may be.
package com.amazon.kindle.reader.commons.ui;

import java.awt.Dimension;

public class BottomChromeAttributes {
    public enum DecorationPosition {
        BOTTOM_ADDITIONAL, BOTTOM_RIGHT;
    }

    private final DecorationPosition position;
    private final Dimension dimension;

    public BottomChromeAttributes(DecorationPosition position, Dimension dimension) {
        this.position = position;
        this.dimension = dimension;
    }

    public DecorationPosition getPosition() {
        return position;
    }

    public Dimension getDimension() {
        return dimension;
    }
}
