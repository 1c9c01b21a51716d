package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.NativeWindowSurface;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JFrame;

/**
 * Provides access to the native Fixed Layout renderer via JNI calls.
 *
 */
public final class HTMLRendererFixedLayout {
    // Make sure these can be found by the java.library.path
    static {
        // Loads the same libraries as the reflowable renderer.
        System.loadLibrary("renderersharedjni");
        System.loadLibrary("mobi8rendererjni");
    }

    /**
     * Stores an InputStream containing a snapshot of the page after
     * drawPage is called.
     */
    private static InputStream pageStream = null;

    /**
     * Stores an array containing the dimensions of the preview page
     */
    private static int[] previewSize = null;

    /**
     * This class is not for creating instances. Use static method to access its
     * behavior.
     *
     * @throws UnsupportedOperationException
     */
    private HTMLRendererFixedLayout() {
        throw new UnsupportedOperationException();
    }

    /**
     * {@link #pageStream}'s getter.
     *
     * @return the {@link #pageStream}
     */
    public static synchronized InputStream getPageStream() {
        return pageStream;
    }

    /**
     * {@link #previewSize}'s getter.
     *
     * @return the {@link #previewSize}
     */
    public static synchronized int[] getPreviewSize() {
        return previewSize;
    }

    /**
     * Native method definition for setting dithering.
     */
    public static synchronized native void setDither(boolean allow);

    /**
     * Native method definition for doing a fast flip.
     */
    public static synchronized native void doFastDrawOnce();
    
    /**
     * Native method definition for getting fast flip config.
     *
     * @return value of fast flip config
     */
    public static synchronized native int getFastFlipConfig();

    /**
     * Native method definition for setting bounds.
     */
    public static synchronized native void setBounds(Rectangle r);

    /**
     * Native method definition for crop margins.
     */
    public static synchronized native void setCropMargins(boolean cropMarginsEnabled, int cropMarginPixels);

    /**
     * Draws the current fixed layout page through drawPage.
     *
     * @param bcw
     *            for accessing the native surface handle
     * @param g
     *            rendering graphics
     * @return true if page was successfully rendered
     * @exception IOException
     */
    public static boolean drawBookPage(final BookletContext bcw, final Graphics g) throws IOException {
        IOException prevEx = null;
        boolean rc = false;

        // There is no finally block here, so a runtime exception from the native draw skips
        // renderingEnd.
        NativeWindowSurface ws = bcw.getNativeWindowSurface();
        ws.renderingBegin();
        int hdc = (int) ws.getSurfaceNativePeer();

        synchronized (HTMLRendererFixedLayout.class) {
            try {
                ByteArrayOutputStream pageOs = new ByteArrayOutputStream();
                rc = drawPage(hdc, pageOs);
                if (rc) {
                    pageStream = new ByteArrayInputStream(pageOs.toByteArray());
                }
            } catch (IOException e) {
                prevEx = e;
            }
        }

        Rectangle rect = bcw.getRootContainer().getBounds();
        ws.renderingEnd((Graphics2D) g, 0, 0, rect.width, rect.height);
        // Rethrown only after the surface has been flushed, so a failed draw still ends rendering.
        if (prevEx != null) {
            throw prevEx;
        }

        return rc;
    }

    /**
     * Native method definition for mobi8rendererDrawPage.
     *
     * @param hdc
     *            JNI architecture-independent reference to Windows device
     *            context
     * @param pageOs
     *            output stream in which to store page output
     * @return true if page was successfully rendered
     * @exception IOException
     */
    private static synchronized native boolean drawPage(int hdc, ByteArrayOutputStream pageOs) throws IOException;

    /**
     * Native method definition for drawing the preview page.
     *
     * @param pageNum
     *            page number
     * @param hdc
     *            JNI architecture-independent reference to Windows device
     *            context
     * @param x
     *            upper left x coordinate of the preview rectangle
     * @param y
     *            upper left y coordinate of the preview rectangle
     * @param cx
     *            width of the preview rectangle
     * @param cy
     *            height of the preview rectangle
     * @return page dimensions (if successful), null otherwise
     */
    private static synchronized native int[] drawPreviewPage(int pageNum, int hdc, int x, int y, int cx, int cy);

    /**
     * Draws the preview of a page through drawPreviewPage.
     *
     * @param g
     *            {@link Graphics} context to paint into
     * @param frame
     *            top level frame where preview is shown
     * @param margins
     *            margins to leave around the preview
     * @param pageNum
     *            page number
     * @return true if page was successfully rendered
     *
     */
    public static boolean drawPreview(final Graphics g, final JFrame frame, final Insets margins, final int pageNum) {
        // A new surface is made for each preview, unlike drawBookPage, which reuses the booklet's
        // surface.
        NativeWindowSurface ws = new NativeWindowSurface(frame);
        ws.renderingBegin();

        int hdc = (int) ws.getSurfaceNativePeer();

        // Only the height loses the margins; the width stays the full frame width, and x starts at
        // 0.
        Rectangle rect = frame.getBounds();
        rect.height -= margins.top + margins.bottom;

        boolean rc = false;
        synchronized (HTMLRendererFixedLayout.class) {
            int[] pageSize = drawPreviewPage(pageNum, hdc, 0, margins.top, rect.width, rect.height);
            // The native result is read as a status followed by width and height, with a status of
            // 0 or less meaning failure; previewSize keeps only the last two values.
            if (pageSize != null && pageSize.length >= 3 && pageSize[0] > 0) {
                rc = true;
                previewSize = new int[2];
                previewSize[0] = pageSize[1];
                previewSize[1] = pageSize[2];
            }
        }

        ws.renderingEnd((Graphics2D) g, 0, margins.top, rect.width, rect.height);
        return rc;
    }

    /**
     * Native method definition for mobi8rendererOpenBookUri.
     *
     * @param bookPath
     *            full file URI to the book
     * @param containerId
     *            the unique container identifier
     * @param initialPosition
     *            the position in book to open (number of X and Y pixels from upper-left)
     * @param jscriptOn
     *            set false to disable jscript, true to enable
     * @param tePath
     *            the full path to a tool bar file
     */
    public static synchronized native void openUri(final String bookPath, final String containerId,
                                                   final int initialPosition, final boolean jscriptOn, final String tePath);

    /**
     * Native method definition for mobi8rendererOpenBook and mobi8rendererOpenBookUri.
     *
     * @param bookPath
     *            full file URI to the book
     * @param containerId
     *            the unique container identifier
     * @param cacheLocation
     *            cache path
     * @param initialPosition
     *            the position in book to open (number of X and Y pixels from upper-left)
     * @param jscriptOn
     *            set false to disable jscript, true to enable
     * @param tePath
     *            the full path to a tool bar file
     */
    public static synchronized native void openUriWithContainer(final String bookPath, final String containerId,
                                                                final String cacheLocation, final int initialPosition, final boolean jscriptOn, final String tePath);

    /**
     * Native method definition for mobi8rendererCloseUri.
     *
     *
     */
    public static synchronized native void closeUri();

    /**
     * Native method definition for move panning.
     *
     *
     */
    public static synchronized native void pan(int dxPixels, int dyPixels, boolean animate);

    /**
     * Native method definition for zooming.
     *
     *
     */
    public static synchronized native void zoom(double dzoomFactor, int dCenterLocationX, int dCenterLocationY, boolean animate);

    /**
     * Native method definition to goto position.
     *
     *
     */
    public static synchronized native void gotoPosition(final int pixelLocation);

    /**
     * Native method definition for mobi8rendererJumpToLink.
     *
     * @param link
     *            link to target
     *
     * @throws IOException
     */
    public static synchronized native void jumpToLink(final String link) throws IOException;

    /**
     * Native method definition for flipping to next page.
     *
     *
     */
    public static synchronized native void nextPage();

    /**
     * Native method definition for flipping to previous page.
     *
     *
     */
    public static synchronized native void previousPage();

    /**
     * Native method definition for flipping to next panel.
     *
     *
     * @param immediate  set true for no transition, false to have a transition occur
     */
    public static synchronized native void nextPagePanel(final int transType, final boolean immediate);

    /**
     * Native method definition for flipping to previous panel.
     *
     *
     * @param immediate  set true for no transition, false to have a transition occur
     */
    public static synchronized native void previousPagePanel(final int transType, final boolean immediate);

    /**
     * Native method definition for flipping to next virtualpanel.
     *
     * @param  tpVpInfo transition point || vp || info needed to calculate position, etc..
     * @param  targetPageHeight height of the target page to convert the transition point || vp || info into pixels
     */
    public static synchronized native void nextPageVirtualPanel(final String tpVpInfo, final double targetPageHeight);

    /**
     * Native method definition for flipping to previous virtual panel.
     *
     * @param  tpVpInfo transition point || vp || info needed to calculate position, etc..
     * @param  targetPageHeight height of the target page to convert the transition point || vp || info into pixels
     */
    public static synchronized native void previousPageVirtualPanel(final String tpVpInfo, final double targetPageHeight);

    /**
     * Native method definition to goto panel.
     *
     *
     * @param immediate  set true for no transition, false to have a transition occur
     */
    public static synchronized native void gotoPanel(final int panelNumber, final int transType, final boolean immediate);

    /**
     * Native method definition to goto panel position.
     *
     *
     */
    public static synchronized native void gotoPanelPosition(final int panelNumber, final int panelZoomInfo, final boolean immediate);

    /**
     * Native method definition to goto virtual panel.
     *
     * @param  tpVpInfo transition point || vp || info needed to calculate position, etc..
     * @param  targetPageHeight height of the target page to convert the transition point || vp || info into pixels
     */
    public static synchronized native void gotoPanelVirtual(final int page, final String tpVpInfo, final double targetPageHeight);

    /**
     * Native method definition to goto virtual panel while using enter style transitions.
     *
     * @param   page page number we are transitioning to
     * @param   tpVpInfo (x, y) coordinates of transition point from metadata
     * @param   effectType type of camera transition we should use
     * @param   easeType type easing to use during transition (bezier, straight line, no ease (instant), etc.)
     * @param   targetPageHeight height of the target page to convert the transition point || vp || info into pixels
     * @param   startInterval number of microseconds to wait before starting the transition
     * @param   endInterval number of microseconds duration of the transition
     */
    public static synchronized native void gotoPanelVirtualTransition(final int page, final String tpVpInfo,
    		final int effectType, final String easeType, final double targetPageHeight, final int startInterval, final int endInterval);

    /**
     * Native method definition to exit panel view.
     */
    public static synchronized native void exitPanel();

    /**
     * Native method definition to exit panel view.
     *
     * @param startInterval  number of microseconds to wait before starting the transition
     * @param endInterval  number of microseconds duration of the transition
     */
    public static synchronized native void exitPanelTransition(final int startInterval, final int endInterval);

    /**
     * Native method definition for mobi8rendererGenerateOpenBookCache.
     *
     * @param cacheLocation path to generate cache files
     * @throws IOException
     */
    public static synchronized native void generateOpenBookCache(final String cacheLocation) throws IOException;

    /**
     * Starts the process of generating cache for the book, if a cache location is given.
     *
     * @param cacheLocation path to generate cache files
     * @throws IOException
     */
    public static synchronized void generateCache(final String cacheLocation) throws IOException {
        // Empty or null locations are ignored silently; nothing reports whether a cache was made.
        if (StringUtil.isNotEmpty(cacheLocation)) {
            generateOpenBookCache(cacheLocation);
        }
    }
}
