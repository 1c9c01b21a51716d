// Stand-in for the device's application utility library: makes the cells of a content table.
package com.amazon.kindle.apps.content.view;

/**
 * Supplies the cells of a {@link ContentTable} and the number of items it shows. Implementers
 * write either the readable methods or the short ones (w, VP); each readable one calls the next.
 */
public interface ContentCellProvider {

    /** The cell of the given type for the given position of a page. */
    default ContentCell createCell(String type, int position) { return w(type, position); }

    default ContentCell w(String type, int position) { return null; }

    /** How many items there are to show. */
    default int getItemCount() { return getCellCount(); }

    default int getCellCount() { return 0; }

    /** The spacing between the cells it lays out (none unless the provider says). */
    default com.amazon.kindle.apps.awt.Gap getLayout() { return new com.amazon.kindle.apps.awt.Gap(0, 0); }
}
