// Stand-in for the device's application utility library: the sizes a content cell is laid out with.
package com.amazon.kindle.apps.config;

import java.awt.Dimension;

public interface CellConfig {
    /** Size of the cell's image; null when the config gives none. */
    default Dimension getImageSize() { return null; }

    /** Size of a book cover in the cell. */
    default Dimension getCoverSize() { return getImageSize(); }

    default Dimension getImageDimension() { return getImageSize(); }
}
