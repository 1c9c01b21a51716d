package com.amazon.ebook.booklet.reader.sdk.content;

import java.awt.Rectangle;

public interface ITableViewer {
    public boolean isActive();

    /** Closes the table view; source names the close metric (button, double tap, pinch, context switch). */
    public void closeTable(boolean isUserInitiated, String source);

    default void close(boolean isUserInitiated, String source) { closeTable(isUserInitiated, source); }

    default float getZoom() { return getTableZoom(); }

    public void setTablePosition(boolean active, Position position);

    public Position getTablePosition();

    public boolean isPositionVisible(int index, Position position);

    public void setTableSelection(boolean selected, String text);

    public boolean isTableSelectable();

    public void setTableSelectable(boolean selectable);

    public void setTableShareable(boolean shareable);

    public boolean isTableShareable();

    public void setTableZoom(float zoom);

    public float getTableZoom();

    public void setMinimapZoom(float zoom);

    public float getMinimapZoom();

    public void zoomTable(int x, int y, float scale);

    public void panTable(int dx, int dy);

    public IDataTablesMetricCollector getMetricCollector();

    public void setMinimapBounds(MinimapBounds bounds);

    public MinimapBounds getMinimapBounds();

    public void setMinimapVisible(boolean visible);

    public boolean isMinimapVisible();

    public void cleanup();

    public void setMinimapScale(float scale);

    public float getMinimapScale();

    /**
     * Pairs the table's bounds with the minimap's bounds.
     */
    public static class MinimapBounds {
        Rectangle tableBounds;
        Rectangle minimapBounds;

        public MinimapBounds(Rectangle tableBounds, Rectangle minimapBounds) {
            this.tableBounds = tableBounds;
            this.minimapBounds = minimapBounds;
        }

        public Rectangle getTableBounds() {
            return this.tableBounds;
        }

        public Rectangle getMinimapBounds() {
            return this.minimapBounds;
        }

        /**
         * True when either rectangle is null or has a width or height of zero or less. Callers
         * should treat such bounds as unusable.
         */
        public boolean isEmpty() {
            return this.tableBounds == null || this.tableBounds.isEmpty() || this.minimapBounds == null || this.minimapBounds.isEmpty();
        }
    }
}
