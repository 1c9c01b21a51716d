// Stand-in for the device's application utility library: how a content table lays out its grid of cells.
package com.amazon.kindle.apps.config;

import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Insets;

/**
 * Implementers write the readable methods or the short ones (aMZ, aMX, aMY); each readable
 * method calls the short one, which answers the default.
 */
public interface GridConfig {
    /** Name of the grid component. */
    default String getName() { return null; }

    /** Insets around the grid. */
    default Insets getInsets() { return null; }

    /** Insets around each cell. */
    default Insets getCellInsets() { return null; }

    /** Gap between the cells. */
    default Gap getGap() { return aMZ(); }

    default Gap aMZ() { return null; }

    /** Where the gaps go: "none", "between", ... */
    default String getSpacingMode() { return aMX(); }

    default String aMX() { return "none"; }

    /** Columns (width) and rows (height) of the grid, or null to use the table's. */
    default Dimension getCellSize() { return aMY(); }

    default Dimension aMY() { return null; }

    default int getSeparatorThickness() { return 0; }

    /** Preferred size of a cell, or null. */
    default Dimension getPreferredSize() { return null; }
}
