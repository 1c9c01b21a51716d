package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.IDataTablesMetricCollector;
import com.amazon.ebook.booklet.reader.sdk.content.ITableViewer;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.booklet.reader.sdk.event.AnnotationEventHandler;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports data-table activity two ways, as ReadingStreams events and as "RdrDataTable" device
 * counters. Annotation events are logged only when the table viewer is active or the annotation
 * lies in a data table.
 */
public class YJDataTablesMetricCollector implements IDataTablesMetricCollector,
        AnnotationEventHandler
{
    public static final String START_POS_OFFSET_KEY = "start_pos_offset";

    public static final String END_POS_OFFSET_KEY = "end_pos_offset";

    private final ReaderSDK readerSdk;

    private final ITableViewer tableViewer;

    public YJDataTablesMetricCollector(ReaderSDK readerSdkProvider, ITableViewer tableViewer)
    {
        readerSdk = readerSdkProvider;
        this.tableViewer = tableViewer;

        // Registering in the constructor hands "this" to the manager before construction ends.
        // cleanup() must be called to remove it, or the manager keeps this handler and keeps
        // sending it events.
        readerSdkProvider.getAnnotationEventManager().addAnnotationEventHandler(this);
    }

    @Override
    public void onDataTableShown(double scaleFactor, int startPos, int endPos, boolean paginated)
    {

        // Publish the DataTable shown ReadingStreams event
        Map<String, Object> tableShownMetadata = new HashMap();

        // The scale factor is stored as a string, but font size and pagination keep their boxed
        // types.
        tableShownMetadata.put("ScaleFactor", String.valueOf(scaleFactor));
        tableShownMetadata.put("ReaderFontSize", new Integer(readerSdk.getReaderSettings().getFontSize()));
        tableShownMetadata.put("IsTablePaginated", paginated);


        // The ReadingStreams event is published before the counters, so it goes out even when the
        // table is neither scaled nor paginated.
        ReadingStreams.showContent(ReadingStreamsIdentifiers.READER_CONTEXT, "DataTable", startPos,
                endPos, tableShownMetadata);


        // DataTableShown
        DeviceMetricsCapture.incrementCounter("RdrDataTable", "RdrDataTableDataTableShown", 1, false);

        // Determine whether this table is scaled (scale < 1.0)
        if (scaleFactor < 1.0) {
            // Increment the total scaled table count
            DeviceMetricsCapture.incrementCounter("RdrDataTable", "RdrDataTableDataTableShownScaledDown", 1,
                    false);

            // Now increment the scaled table counter for this font size
            DeviceMetricsCapture.incrementCounter("RdrDataTable",
                    DeviceMetricsCapture.SCALED_TABLE_FONT_SIZE_FORMAT.format(new Object []
                            { new Integer(readerSdk.getReaderSettings().getFontSize()) }), 1, false);
        }

        // Determine whether this is a paginated table
        if (paginated) {
            // Increment the total paginated table count
            DeviceMetricsCapture.incrementCounter("RdrDataTable", "RdrDataTableDataTableShownPaginated", 1, false);
        }

    }

    /**
     * Called when the table viewer modal is opened.
     *
     */
    @Override
    public void onTableViewerOpened(String tableContent, String objectId, double scaleFactor, String foundViewerName)
    {
        // Log ReadingStreams events for opening the table
        Map<String, Object> tableMetadata = new HashMap();
        // The same map is passed to all four ReadingStreams calls below, so each of them sees the
        // IsScaledTable flag.
        tableMetadata.put("IsScaledTable", scaleFactor < 1.0);
        ReadingStreams.performAction(ReadingStreamsIdentifiers.READER_CONTEXT,
                foundViewerName, tableMetadata);
        ReadingStreams.showContext(tableContent, objectId, tableMetadata);
        ReadingStreams.focusContext(objectId, tableMetadata);
        ReadingStreams.updateContext(ReadingStreamsIdentifiers.READER_CONTEXT);

        // Log Metrics for opening the table
        DeviceMetricsCapture.incrementCounter("RdrDataTable", foundViewerName, 1, false);

        // A factor of exactly 1.0 is not counted as scaled, matching the test in onDataTableShown.
        if (scaleFactor < 1.0) {
            // Determine whether this table is scaled (scale < 1.0)
            // Increment the total scaled table count
            DeviceMetricsCapture.incrementCounter("RdrDataTable", "RdrDataTableTableViewerOpenScaledTable", 1,
                    false);
        }
    }

    /**
     * Called when the table is closed.
     *
     * @param objectId
     */
    @Override
    public void onTableViewerClosed(String objectId, String metricName)
    {
        // Log ReadingStreams event for Table Closed
        ReadingStreams.performContextAction("TableViewer", objectId);


        // Log Metric for Table Closed
        DeviceMetricsCapture.incrementCounter("RdrDataTable", metricName, 1, false);
    }

    /**
     * Called when navigation occurs.
     *
     * @param navigationEvent the action that triggered the navigation
     */
    @Override
    public void onTableViewerNavigation(String navigationEvent, boolean isMulticolumn)
    {
        // Log ReadingStreams event for any table navigation
        ReadingStreams.performContextAction("TableViewer", navigationEvent);
        // Refreshes the table viewer context after the action has been recorded.
        ReadingStreams.updateContext("TableViewer");

        // Now log as a device metric
        DeviceMetricsCapture.incrementCounter("RdrDataTable", navigationEvent, 1, false);

        // Update page turns
        if (isMulticolumn) {
            // Only multicolumn navigation hands control back to the reader context and refreshes
            // it, so it counts as a page turn there.
            ReadingStreams.switchContext("TableViewer", ReadingStreamsIdentifiers.READER_CONTEXT);
            ReadingStreams.refreshContext(ReadingStreamsIdentifiers.READER_CONTEXT);
        }

    }

    /**
     * Called when a selection is made.
     */
    public void handleSelection()
    {
        // Are we in a table viewer?
        if (tableViewer.isActive()) {
            // For the selection, we don't need to know whether it was in a scaled table... we would
            // just directly call this.
            BookNavigator bookNavigator = readerSdk.getBookNavigator();
            // Inside the viewer, the selection is logged whether or not the table is scaled.
            logTableViewerAction(bookNavigator.getSelectionStart().getStartPosition().getOffset(),
                    bookNavigator.getSelectionEnd().getEndPosition()
                    .getOffset(), "TableViewerSelectionAction",
                    "RdrDataTableTableViewerSelectAction");
        }
        else {
            BookNavigator bookNavigator = readerSdk.getBookNavigator();

            // If we're not in a table viewer, we might be in a document viewer but need to know
            // if our selection was in a data table
            AnnotationMetadata ameta = bookNavigator.getSelectionMetadata();
            // A null result means the selection is treated as outside any table, and nothing is
            // logged.
            if (ameta != null && ameta.isInDataTable()) {
                // This goes through the metrics publisher and not ReadingStreams, and it carries
                // raw offsets under the two keys.
                publishContentSelection(bookNavigator.getSelectionStart().getStartPosition().getOffset(),
                        bookNavigator.getSelectionEnd()
                        .getEndPosition().getOffset(), "DataTableSelectionAction",
                        "RdrDataTableSelectAction", "RdrDataTableScaledSelectAction",
                        ameta.isScaledTable());
            }
            // else nothing to log
        }
    }

    /**
     * Called when an annotation is added.
     *
     * @param annotation The annotation that was added
     */
    public void onAnnotationAdded(Annotation annotation)
    {
        // Offsets are read before the branch, so a null start or end position fails even for
        // annotations that are never logged.
        int start = annotation.getStartPosition().getOffset();
        int end = annotation.getEndPosition().getOffset();

        // Are we in a table viewer?
        if (tableViewer.isActive()) {
            // Only type 1 (highlight) and type 2 (note) are logged; any other type is silently
            // ignored.
            switch (annotation.getType()) {
                case 1: // highlight
                    logTableViewerAction(start, end, "TableViewerAddHighlightAction",
                            "RdrDataTableTableViewerHighLightAddAction");
                    break;
                case 2: // note
                    logTableViewerAction(start, end, "TableViewerAddNoteAction",
                            "RdrDataTableTableViewerNoteAddAction");
                    break;
            }
        }
        else {
            // not in a tableViewer. Was the annotation in a data table?
            AnnotationMetadata ameta = resolveMetadata(annotation);
            // Stored metadata is tried first, and the navigator is queried only as a fallback; a
            // null from both means nothing is logged.
            if (ameta != null && ameta.isInDataTable()) {
                switch (annotation.getType()) {
                    case 1: // highlight
                        logAnnotationAction(start, end, "DataTableAddHighlightAction",
                                "RdrDataTableHighLightAddAction",
                                "RdrDataTableScaledHighlightAddAction", ameta.isScaledTable());

                        break;
                    case 2: // note
                        logAnnotationAction(start, end, "DataTableAddNoteAction",
                                "RdrDataTableNoteAddAction", "RdrDataTableScaledNoteAddAction",
                                ameta.isScaledTable());
                        break;
                }
            }
            // else not in a data table. Do nothing
        }
    }

    /**
     * Called when an annotation is deleted.
     *
     * @param annotation The annotation that was deleted
     */
    public void onAnnotationDeleted(Annotation annotation)
    {
        // Mirrors onAnnotationAdded using the delete metric names, with the same type handling.
        int start = annotation.getStartPosition().getOffset();
        int end = annotation.getEndPosition().getOffset();
        // Are we in a table viewer?
        if (tableViewer.isActive()) {
            switch (annotation.getType()) {
                case 1: // highlight
                    logTableViewerAction(start, end, "TableViewerDeleteHighlightAction",
                            "RdrDataTableTableViewerHighLightDeleteAction");
                    break;
                case 2: // note
                    logTableViewerAction(start, end, "TableViewerDeleteNoteAction",
                            "RdrDataTableTableViewerNoteDeleteAction");
                    break;
            }
        }
        else {

            // not in a tableViewer. Was the annotation in a data table?
            AnnotationMetadata ameta = resolveMetadata(annotation);
            if (ameta != null && ameta.isInDataTable()) {
                switch (annotation.getType()) {
                    case 1: // highlight
                        logAnnotationAction(start, end, "DataTableDeleteHighlightAction",
                                "RdrDataTableHighLightDeleteAction",
                                "RdrDataTableScaledHighlightDeleteAction", ameta.isScaledTable());
                        break;
                    case 2: // note
                        logAnnotationAction(start, end, "DataTableDeleteNoteAction",
                                "RdrDataTableNoteDeleteAction",
                                "RdrDataTableScaledNoteDeleteAction", ameta.isScaledTable());
                        break;

                }
            }
            // else not in a data table. Do nothing
        }
    }

    /**
     * Called when a note is added.
     *
     * @param noteAnnotation The note annotation that was added
     */
    public void onNoteAdded(Annotation noteAnnotation)
    {
        int start = noteAnnotation.getStartPosition().getOffset();
        int end = noteAnnotation.getEndPosition().getOffset();

        // Only type 2 is handled. A note that also arrives through onAnnotationAdded would
        // therefore be counted twice under the same names.
        switch (noteAnnotation.getType()) {
            case 2: // note
                if (tableViewer.isActive()) {
                    logTableViewerAction(start, end, "TableViewerAddNoteAction",
                            "RdrDataTableTableViewerNoteAddAction");
                }
                else {
                    // not in a tableViewer. Was the annotation in a data table?
                    AnnotationMetadata ameta = resolveMetadata(noteAnnotation);
                    if (ameta != null && ameta.isInDataTable()) {
                        logAnnotationAction(start, end, "DataTableAddNoteAction",
                                "RdrDataTableNoteAddAction", "RdrDataTableScaledNoteAddAction",
                                ameta.isScaledTable());
                    }
                    // else not in a data table. Do nothing
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns the annotation's own metadata, or else asks the navigator to look up metadata for
     * its position range. The result may still be null.
     */
    private AnnotationMetadata resolveMetadata(Annotation annotation)
    {
        AnnotationMetadata ameta = annotation.getMetadata();

        if (ameta == null) {
            BookNavigator bookNavigator = readerSdk.getBookNavigator();
            ameta = bookNavigator.getAnnotationMetadata(annotation.getStartPosition(), annotation.getEndPosition());
        }
        return ameta;
    }

    /**
     * Called when the user shares an annotation.
     *
     * @param start position range lower endpoint
     * @param end position range upper endpoint
     * @param meta annotation metadata
     */
    public void onShare(Position start, Position end, AnnotationMetadata meta)
    {
        int startOffset = start.getOffset();
        int endOffset = end.getOffset();
        // Are we in a table viewer?
        if (tableViewer.isActive()) {
            logTableViewerAction(startOffset, endOffset, "TableViewerShareAction",
                    "RdrDataTableTableViewerShareAction");
        }
        else {
            // Not in a tableViewer. We are in a document viewer but need to know if our
            // selection was in a data table
            if (meta == null) {
                BookNavigator bookNavigator = readerSdk.getBookNavigator();
                meta = bookNavigator.getAnnotationMetadata(start, end);
            }

            if (meta != null && meta.isInDataTable()) {

                logAnnotationAction(startOffset, endOffset, "DataTableShareAction",
                        "RdrDataTableShareAction", "RdrDataTableScaledShareAction",
                        meta.isScaledTable());
            }
            // else not in a data table. Do nothing
        }
    }

    /**
     * Exactly one counter is incremented per call, either the scaled or the unscaled name, so the
     * two counts never overlap.
     */
    private void logAnnotationAction(int start, int end, String readingStreamsAction,
            String metricName, String scaledMetricName, boolean isScaledDataTable)
    {
        Map<String, Object> metadata = new HashMap();
        metadata.put("IsInScaledTable", isScaledDataTable);
        ReadingStreams.performContentAction(ReadingStreamsIdentifiers.READER_CONTEXT, readingStreamsAction, start,
                end, metadata);

        if (isScaledDataTable)
            DeviceMetricsCapture.incrementCounter("RdrDataTable", scaledMetricName, 1, false);
        else
            DeviceMetricsCapture.incrementCounter("RdrDataTable", metricName, 1, false);
    }

    private void publishContentSelection(int start, int end, String key, String metricName,
            String scaledMetricName, boolean isScaledDataTable)
    {
        // The HashMap is raw here because publishPerformAction is given a Map of Object keys.
        Map<Object, Object> metadata = new HashMap();
        metadata.put(START_POS_OFFSET_KEY, start);
        metadata.put(END_POS_OFFSET_KEY, end);
        // The second argument is always 0.
        MetricsPublisherUtils.publishPerformAction("ereader_content_selection", 0,
                MetricsIdentifiers.CONTENT_SELECTION, key, metadata);

        if (isScaledDataTable)
            DeviceMetricsCapture.incrementCounter("RdrDataTable", scaledMetricName, 1, false);
        else
            DeviceMetricsCapture.incrementCounter("RdrDataTable", metricName, 1, false);
    }

    private void logTableViewerAction(int start, int end, String readingStreamsAction,
            String metricName)
    {
        // The action is recorded in the "TableViewer" context, unlike the reader context used for
        // document-view actions.
        ReadingStreams.performPositionAction("TableViewer", readingStreamsAction, start, end);
        DeviceMetricsCapture.incrementCounter("RdrDataTable", metricName, 1, false);
    }

    /**
     * Cleanup once viewing is complete
     */
    @Override
    public void cleanup()
    {
        // Must run once viewing is over, because the constructor registered this handler.
        readerSdk.getAnnotationEventManager().removeAnnotationEventHandler(this);
    }

    // IDataTablesMetricCollector's members under this collector's names.
    public void logTableView(double scaleFactor, int fontSize, int count, boolean paginated) {
        onDataTableShown(scaleFactor, fontSize, count, paginated);
    }

    public void logTableAction(String action, String tableId, double scaleFactor, String detail) {
        onTableViewerOpened(action, tableId, scaleFactor, detail);
    }

    public void logTableFlag(String name, boolean value) { onTableViewerNavigation(name, value); }

    public void logTableOpen() { handleSelection(); }

    public void logTableRange(Position start, Position end, AnnotationMetadata metadata) { onShare(start, end, metadata); }

    public void logTableEvent(String action, String tableId) { onTableViewerClosed(action, tableId); }
}
