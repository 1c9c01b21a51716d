/*
 * Defines how data table metrics are reported: string constants that name metrics and actions,
 * abstract log and event methods that implementations supply, and default methods that only
 * forward to those event methods. The record and logAction defaults keep no state; each passes its
 * arguments unchanged to onDataTableShown, onTableViewerOpened or onTableViewerClosed, so an
 * implementation need only supply the abstract members. The closing default sends the fixed object
 * id "TableViewerClosed" with the source as the metric name, and does not pass on the
 * user-initiated flag.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;

/**
 * These strings are the names shared by callers and implementations. Changing one changes what is
 * reported.
 */
public interface IDataTablesMetricCollector {
    /**
     * Metric name for a data table shown in the page; the names from here to IS_IN_SCALED_TABLE
     * name table properties, and the later ones name actions.
     */
    public static final String DATA_TABLE = "DataTable";
    public static final String SCALE_FACTOR = "ScaleFactor";
    public static final String READER_FONT_SIZE = "ReaderFontSize";
    public static final String OPEN_ACTION = "OpenAction";
    public static final String IS_TABLE_PAGINATED = "IsTablePaginated";
    public static final String IS_SCALED_TABLE = "IsScaledTable";
    public static final String IS_IN_SCALED_TABLE = "IsInScaledTable";
    /**
     * Actions taken inside the table viewer, kept apart from the same actions on the in-page table
     * further down.
     */
    public static final String TABLE_VIEWER_PAN_ACTION = "TableViewerPanAction";
    public static final String TABLE_VIEWER_ZOOM_ACTION = "TableViewerZoomAction";
    public static final String TABLE_VIEWER_SELECTION_ACTION = "TableViewerSelectionAction";
    public static final String TABLE_VIEWER_SHARE_ACTION = "TableViewerShareAction";
    public static final String TABLE_VIEWER_ADD_HIGHLIGHT_ACTION = "TableViewerAddHighlightAction";
    public static final String TABLE_VIEWER_ADD_NOTE_ACTION = "TableViewerAddNoteAction";
    public static final String TABLE_VIEWER_DELETE_HIGHLIGHT_ACTION = "TableViewerDeleteHighlightAction";
    public static final String TABLE_VIEWER_DELETE_NOTE_ACTION = "TableViewerDeleteNoteAction";
    /**
     * The same selection, share, highlight and note actions as above, but taken on the table in
     * the page rather than in the viewer.
     */
    public static final String DATA_TABLE_SELECTION_ACTION = "DataTableSelectionAction";
    public static final String DATA_TABLE_SHARE_ACTION = "DataTableShareAction";
    public static final String DATA_TABLE_ADD_HIGHLIGHT_ACTION = "DataTableAddHighlightAction";
    public static final String DATA_TABLE_ADD_NOTE_ACTION = "DataTableAddNoteAction";
    public static final String DATA_TABLE_DELETE_HIGHLIGHT_ACTION = "DataTableDeleteHighlightAction";
    public static final String DATA_TABLE_DELETE_NOTE_ACTION = "DataTableDeleteNoteAction";

    public void logTableView(double scaleFactor, int fontSize, int count, boolean paginated);

    public void logTableAction(String action, String tableId, double scaleFactor, String detail);

    public void logTableFlag(String name, boolean value);

    public void logTableOpen();

    public void logTableRange(Position start, Position end, AnnotationMetadata metadata);

    public void logTableEvent(String action, String tableId);

    /**
     * Implementations are expected to release their collected state here.
     */
    public void cleanup();

    // The collector's own members (the YJ collector implements them).
    public void onDataTableShown(double scaleFactor, int startPos, int endPos, boolean paginated);

    public void onTableViewerOpened(String tableContent, String objectId, double scaleFactor, String foundViewerName);

    public void onTableViewerClosed(String objectId, String metricName);

    public void onTableViewerNavigation(String navigationEvent, boolean isMulticolumn);

    /**
     * Passes its four arguments in the same order, so recording a display and reporting it as
     * shown come to the same call for an implementation.
     */
    default void recordTableDisplayed(double scaleFactor, int startPos, int endPos, boolean paginated) {
        onDataTableShown(scaleFactor, startPos, endPos, paginated);
    }

    /**
     * Forwards exactly as logAction below does; both overloads with these four parameters report a
     * viewer opening, not a general action.
     */
    default void recordAction(String tableContent, String objectId, double scaleFactor, String viewerName) {
        onTableViewerOpened(tableContent, objectId, scaleFactor, viewerName);
    }

    default void logAction(String tableContent, String objectId, double scaleFactor, String viewerName) {
        onTableViewerOpened(tableContent, objectId, scaleFactor, viewerName);
    }

    /** An action in the open viewer (pan, zoom): the action and its metric name. */
    default void recordAction(String action, String metricName) { onTableViewerClosed(action, metricName); }

    /** The viewer closed; the source (button, double tap, ...) names the metric. */
    default void recordTableClosed(String source, boolean isUserInitiated) { onTableViewerClosed("TableViewerClosed", source); }
}
