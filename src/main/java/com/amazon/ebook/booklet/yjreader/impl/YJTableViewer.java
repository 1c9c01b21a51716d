/*
 * Holds the state of the single table shown in the table viewer, such as the open flag and return
 * position, visibility, zoom, minimap and selection, and passes open, zoom, pan and close to
 * native ReaderJNIFactory calls. On success, openTable sizes the table to the content panel, hides
 * the page view and notifies the view manager. closeTable undoes this, records the close metric,
 * refreshes the current page and resets zoom. The metric collector made in the constructor
 * receives zoom, pan and close actions, and cleanup clears it, so those calls must come before
 * cleanup.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.IDataTablesMetricCollector;
import com.amazon.ebook.booklet.reader.sdk.content.ITableViewer;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.factory.ReaderJNIFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.Rectangle;

public class YJTableViewer implements ITableViewer {

    private final ReaderSDK readerSdk;
    private boolean tableOpen;
    private Position tablePosition;
    private boolean navigationSuspended;
    private boolean tableVisible = true;

    /**
     * Only stored and returned here, and cleared on close.
     */
    private float pendingZoom = 0.0f;
    /**
     * 0 means no zoom has been set since the table was last closed.
     */
    private float currentZoom = 0.0f;

    private IDataTablesMetricCollector metricCollector;

    // Information about the size and location of the minimap.
    private MinimapBounds minimapBounds;

    // Tracking of minimap enable/disable
    private boolean minimapEnabled = false;

    // Multiplier applied to the current zoom.
    private float zoomMultiplier = 1.0f;

    // First zoom level set after the table was opened.
    private float initialZoom = 0.0f;

    // Selection, share, minimap and layout state of the open table.
    private boolean tableSelected;
    private boolean tableSelectable;
    private boolean tableShareable;
    private float minimapZoom = 1.0f;
    private float minimapScale = 1.0f;
    private float lastOpenedTableScale = 1.0f;
    private float tableScale = 1.0f;
    private float headerPadding;
    private float columnWidth;

    private static final Log LOG = Log.getLogger( "YJTableViewer" );

    public YJTableViewer( ReaderSDK readerSDK )
    {
        this.readerSdk = readerSDK;
        this.tableOpen = false;
        this.navigationSuspended = false;
        metricCollector = new YJDataTablesMetricCollector( readerSDK, this );
    }

    @Override
    public boolean isActive()
    {
        return this.tableOpen;
    }

    public void setTableState( boolean active, Position position )
    {
        this.tableOpen = active;
        // The page view is hidden while a table is open and shown again once it is closed.
        readerSdk.getViewManager().getPageView().setVisible( ! this.tableOpen );
        this.tablePosition = position;
    }

    public Position getTablePosition()
    {
        return this.tablePosition;
    }

    @Override
    public boolean openTable( int tableId, Position returnPosition )
    {
        // The native table opens at the content panel's current pixel size.
        Rectangle viewerSize = readerSdk.getViewManager().getContentPanel().getBounds();
        boolean success = ReaderJNIFactory.openTable( tableId, viewerSize.width, viewerSize.height );
        if( success ) {
            LOG.info( "TableViewer is opened" );
            // State and repaint change only when the native open succeeds, so a failed open leaves
            // the previous state unchanged.
            setTableState( true, returnPosition );
            readerSdk.getViewManager().requestRepaint();
            readerSdk.getViewManager().onTableOpened();
        }
        return success;
    }

    @Override
    public void setPendingZoom( float zoom )
    {
        this.pendingZoom = zoom;
    }

    @Override
    public float getPendingZoom()
    {
        return this.pendingZoom;
    }

    @Override
    public void setZoom( float zoom )
    {
        // 0 is the "unset" mark: the first zoom after an open or close becomes the baseline. A
        // zoom of exactly 0 never sets it.
        if ( this.initialZoom == 0.0f ) {
            this.initialZoom = zoom;
        }
        this.currentZoom = zoom;
    }

    @Override
    public float getCurrentZoom()
    {
        return this.currentZoom;
    }

    @Override
    public void cleanup()
    {
        metricCollector.cleanup();
        metricCollector = null;
    }


    @Override
    public void setZoomMultiplier( float multiplier )
    {
        this.zoomMultiplier = multiplier;
    }

    /**
     * Returns the current zoom scaled by the zoom multiplier, relative to the
     * initial zoom when one has been set.
     *
     * @return final effective zoom requested by the user gesture.
     */
    public float getEffectiveZoom()
    {
        // Example: with an initial zoom of 1.5, a current zoom of 3.0 and multiplier 1.0, the
        // result is 2.0. Before any setZoom, the result is multiplier × 0 = 0.
        if ( initialZoom == 0.0f ) {
            return this.zoomMultiplier * this.currentZoom;
        }
        else {
            return this.zoomMultiplier * ( this.currentZoom / this.initialZoom );
        }
    }

    public void closeTable( boolean isUserInitiated, String source )
    {
        // State is cleared and the table made visible again before the metric is recorded and the
        // native table closed. The page refresh and full draw mode happen only when a booklet
        // context exists and the navigator is a YJBookNavigator.
        setTableState( false, null );
        setTableVisible( true );
        metricCollector.recordTableClosed(source, isUserInitiated);
        ReaderJNIFactory.closeTable();
        LOG.info( "TableViewer is closed" );
        BookletContext ctx = (BookletContext) readerSdk.getContext();
        BookNavigator nav = readerSdk.getBookController().getBookNavigator();
        if (ctx != null && nav instanceof YJBookNavigator) {
            ((YJBookNavigator)nav).refreshCurrentPage();
            // Asks for a full redraw of the screen the table covered.
            ctx.setDrawMode(BookletContext.DrawMode.FULL);
        }
        readerSdk.getViewManager().requestRepaint();
        readerSdk.getViewManager().onTableClosed();

        // Reset zoom state.
        zoomMultiplier = 1.0f;
        initialZoom = 0.0f;
        currentZoom = 0.0f;
        pendingZoom = 0.0f;
    }

    public boolean isNavigationSuspended()
    {
        return navigationSuspended;
    }

    public void setNavigationSuspended( boolean suspended )
    {
        // Lifting the suspension lets a YJBookNavigator process its pending navigation. Setting it
        // to true only stores the flag.
        this.navigationSuspended = suspended;
        BookNavigator nav = readerSdk.getBookController().getBookNavigator();
        if (!suspended && nav instanceof YJBookNavigator ) {
            ((YJBookNavigator)nav).processPendingNavigation();
        }
    }

    @Override
    public void setTableVisible( boolean visible )
    {
        this.tableVisible = visible;
    }

    @Override
    public boolean isTableVisible()
    {
        return tableVisible;
    }

    @Override
    public void zoomTable( int numerator, int denominator, float scale )
    {
        // Each zoom and pan is forwarded natively and then counted as a metric action.
        ReaderJNIFactory.zoomTable( numerator, denominator, scale );
        metricCollector.recordAction( "TableViewerZoomAction",
                                      "RdrDataTableTableViewerZoomAction" );
    }

    @Override
    public void panTable( int deltaX, int deltaY )
    {
        ReaderJNIFactory.panTable( deltaX, deltaY );
        metricCollector.recordAction( "TableViewerPanAction",
                                      "RdrDataTableTableViewerPanAction" );
    }

    @Override
    public IDataTablesMetricCollector getMetricCollector() {
        return metricCollector;
    }

    @Override
    public void setMinimapBounds( MinimapBounds bounds ) {
        this.minimapBounds = bounds;
    }

    public MinimapBounds getMinimapBounds() {
        return minimapBounds;
    }

    @Override
    public void setMinimapEnabled( boolean enable ) {
        minimapEnabled = enable;
    }

    @Override
    public boolean isMinimapEnabled() {
        return minimapEnabled;
    }

    // ITableViewer's members under this viewer's names.
    public void setTablePosition( boolean active, Position position ) { setTableState( active, position ); }

    public boolean isPositionVisible( int index, Position position ) {
        // A position counts as visible only while a table is open and it equals the stored return
        // position; the index is not used.
        return tableOpen && position != null && position.equals( tablePosition );
    }

    /**
     * Only the selected flag is kept; the text is dropped.
     */
    public void setTableSelection( boolean selected, String text ) { tableSelected = selected; }

    public boolean isTableSelectable() { return tableSelectable; }

    public void setTableSelectable( boolean selectable ) { tableSelectable = selectable; }

    public void setTableShareable( boolean shareable ) { tableShareable = shareable; }

    public boolean isTableShareable() { return tableShareable; }

    /**
     * Routes through setZoom, so the first-zoom baseline rule applies here too.
     */
    public void setTableZoom( float zoom ) { setZoom( zoom ); }

    public float getTableZoom() { return getCurrentZoom(); }

    public void setMinimapZoom( float zoom ) { minimapZoom = zoom; }

    public float getMinimapZoom() { return minimapZoom; }

    /**
     * Minimap visibility and the enabled flag are one and the same value.
     */
    public void setMinimapVisible( boolean visible ) { setMinimapEnabled( visible ); }

    public boolean isMinimapVisible() { return isMinimapEnabled(); }

    public void setMinimapScale( float scale ) { minimapScale = scale; }

    public float getMinimapScale() { return minimapScale; }

    public void setLastOpenedTable( float scale ) { lastOpenedTableScale = scale; }

    public void setScale( float scale ) { tableScale = scale; }

    public void setHeaderPadding( float padding ) { headerPadding = padding; }

    public void setColumnWidth( float width ) { columnWidth = width; }
}
