package com.amazon.ebook.booklet.reader.sdk.content;

import java.awt.Rectangle;

public interface ITableViewer {
    public boolean isActive();

    /** Closes the table view; source names the close metric (button, double tap, pinch, context switch). */
    public void closeTable(boolean isUserInitiated, String source);

    default void close(boolean isUserInitiated, String source) { closeTable(isUserInitiated, source); }

    default float getZoom() { return getTableZoom(); }

    /** The table's current scale (its zoom). */
    default float getScale() { return getTableZoom(); }

    /** The smallest scale: the whole table fitted to the view. */
    default float getMinScale() { return 1.0f; }

    /** True when the whole table fits the view (no minimap shown). */
    default boolean isFullyVisible() { return !isMinimapVisible(); }

    /** The area the zoomed table is shown in: the minimap's frame and the table's part of it. */
    default MinimapBounds getViewArea() { return getMinimapBounds(); }

    /** Tells the viewer that a touch hold is active; viewers that pause on a hold override it. */
    default void setHoldActive(boolean holdActive) { }

    /** Screen infos the viewer caches per table page; this viewer caches none (a fresh map). */
    default java.util.Map getScreenInfoCache() { return new java.util.HashMap(); }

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


    // The viewer's own members (the data-table viewer of the YJ format implements them).
    /** Opens the table with the given id; the position is where closing returns. */
    public boolean openTable(int tableId, Position returnPosition);

    default boolean showTable(int tableId, Position returnPosition) { return openTable(tableId, returnPosition); }

    public void setTableState(boolean active, Position position);

    public void setPendingZoom(float zoom);

    public float getPendingZoom();

    public void setZoom(float zoom);

    public float getCurrentZoom();

    default float getCurrentScale() { return getCurrentZoom(); }

    public void setZoomMultiplier(float multiplier);

    public void setTableVisible(boolean visible);

    public boolean isTableVisible();

    public void setMinimapEnabled(boolean enable);

    public boolean isMinimapEnabled();

    /** The metrics of the open table go through the viewer's collector. */
    default IDataTablesMetricCollector getReadingStreams() { return getMetricCollector(); }

    default IDataTablesMetricCollector getReadingStreamsRecorder() { return getMetricCollector(); }

    /** Page animation is not used while a table is open; viewers that animate override it. */
    default void setAnimationEnabled(boolean enabled) { }

    /** The selection flash indicator; viewers that flash override it. */
    default void setFlashing(boolean flashing) { }

    /** The scale of the table last opened from its icon. */
    public void setLastOpenedTable(float scale);

    public void setScale(float scale);

    /** Header padding and column width of the open table, as the page reader reports them. */
    public void setHeaderPadding(float padding);

    public void setColumnWidth(float width);

    /** Whether the table renderer lays out all rows (false: the visible ones). */
    default boolean getTableId() { return false; }

    /** Whether the table renderer forces a new layout. */
    default boolean getFlipAxis() { return false; }

    /** The viewer's selection: the viewer itself, which selects with select(). */
    default ITableViewer getSelection() { return this; }

    /** Selects the given range in the table: the table is marked selected. */
    default void select(Position start, Position end, Object selectionInfo) { setTableSelection(true, null); }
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

        /** The framed background of the minimap. */
        public Rectangle getBackgroundBounds() {
            return this.minimapBounds;
        }

        /** The part of the minimap patterned as the table. */
        public Rectangle getPatternBounds() {
            return this.tableBounds;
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
