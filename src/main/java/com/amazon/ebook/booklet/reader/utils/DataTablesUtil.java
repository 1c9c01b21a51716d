package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.ITableViewer;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Framework;

public class DataTablesUtil{

    private final static Log LOG = Log.getLogger( "DataTablesUtil" );

    /**
     * Passes onto the {@link com.amazon.ebook.booklet.reader.sdk.content.ITableViewer} object
     * if the viewer is active
     *
     * @param isZoomedTable
     * @param tableUri
     * @return true if the Table Viewer is active, false otherwise
     */
    public static boolean sendToViewer( final boolean isZoomedTable, final String tableUri ){

        // Closes the active viewer (every caller passes the close metric source); a missing or
        // inactive viewer returns false.
        final ITableViewer viewer = getViewer();
        if ( viewer != null && viewer.isActive() ){
            viewer.closeTable( isZoomedTable, tableUri );
            return true;
        }
        return false;
    }

    /**
     *
     * @return true if the Table Viewer is active, false otherwise
     */
    public static boolean isViewerActive(){
        final ITableViewer viewer = getViewer();
        return (viewer != null && viewer.isActive());
    }

    /**
     *
     * @return The {@link ITableViewer} instance
     */
    public static ITableViewer getViewer(){

        ReaderSDK readerSDK = getReaderSDK();
        // A missing SDK or content manager gives null rather than throwing.
        if ( readerSDK != null && readerSDK.getContentManager() != null ){
            return readerSDK.getContentManager().getTableViewer();
        }
        return null;
    }

    private static ReaderSDK getReaderSDK(){
        ReaderSDK readerSDK = Framework.getService( ReaderSDK.class );

        // An error is logged on every call while the service is missing. Callers still get null.
        if ( readerSDK == null ){
            LOG.log( Log.ERROR, new String[] { "ReaderSDK" }, "Failed to get ReaderSDK" );
        }

        return readerSDK;
    }

    /** @return true if the Table Viewer shows its minimap */
    public static boolean isMinimapEnabled(){
        final ITableViewer viewer = getViewer();
        return (viewer != null && viewer.isMinimapVisible());
    }

    public static boolean isTableViewerOpen() { return isViewerActive(); }
    public static boolean isDataTableOpen() { return isViewerActive(); }
    public static boolean isTableMode() { return isViewerActive(); }
    public static boolean isTableViewerActive() { return isViewerActive(); }
    public static boolean isDataTableMode() { return isViewerActive(); }
    public static boolean isTableViewActive() { return isViewerActive(); }
    public static boolean isRestricted() { return isViewerActive(); }
    public static ITableViewer getTableViewer() { return getViewer(); }
    public static ITableViewer getActiveTableViewer() { return getViewer(); }
    public static ITableViewer getInstance() { return getViewer(); }
    /** The refresh the next paint asks for (a table view flashes the screen when its selection ends). */
    public static com.amazon.ebook.booklet.reader.sdk.ui.RefreshController getRefreshController() {
        return com.amazon.ebook.booklet.reader.sdk.ui.RefreshController.getInstance();
    }
    public static boolean closeTableViewer(final boolean isZoomedTable, final String tableUri) { return sendToViewer(isZoomedTable, tableUri); }
    public static boolean setTableViewerVisible(final boolean isZoomedTable, final String tableUri) { return sendToViewer(isZoomedTable, tableUri); }
}
