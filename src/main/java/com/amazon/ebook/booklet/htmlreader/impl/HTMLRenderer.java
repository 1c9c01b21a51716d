package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.util.log.Log;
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
 * Provides access to the native Textural renderer via JNI calls.
 */
public final class HTMLRenderer {
    // Make sure these can be found by the java.library.path
    static {
        System.loadLibrary("renderersharedjni");
        System.loadLibrary("mobi8rendererjni");
    }

    /**
     * Object logger
     */
    private static final Log LOG = Log.getLogger("HTMLRenderer");

    /**
     * Stores an InputStream containing a snapshot of the page after
     * drawPage is called.
     */
    private static InputStream pageStream = null;

    /**
     * Stores an InputStream containing a snapshot of the page after
     * drawPreviewPage is called.
     */
    private static InputStream previewStream = null;

    /**
     * Rendering flag, reset after each draw.
     */
    public static boolean rendering = false;

    /**
     * This class is not for creating instances. Use static method to access its
     * behavior.
     *
     * @throws UnsupportedOperationException
     */
    private HTMLRenderer() {
        // Throwing here also blocks creation through reflection, keeping all state static.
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
     * {@link #previewStream}'s getter.
     *
     * @return the {@link #previewStream}
     */
    public static synchronized InputStream getPreviewStream() {
        return previewStream;
    }

    /**
     * Draws the preview page into a new window.
     *
     * @param g
     *            {@link Graphics} context to paint into
     * @param frame
     *            top level frame where preview is shown
     * @param margins
     *            margins to leave around the preview
     * @return true if page was successfully rendered
     *
     * @exception IOException
     */
    public static boolean drawPreview(final Graphics g, final JFrame frame, final Insets margins) throws IOException {
        return drawPreviewInternal(g, frame, margins, false);
    }

    /**
     * Draws the preview page, reusing the existing window.
     *
     * @param frame
     *            top level frame where preview is shown
     * @param margins
     *            margins to leave around the preview
     * @return true if page was successfully rendered
     *
     * @exception IOException
     */
    public static boolean drawPreviewFrame(final JFrame frame, final Insets margins) throws IOException {
        return drawPreviewInternal(null, frame, margins, true);
    }

    /**
     * Draws the preview page through drawPreviewPage.
     *
     * @param g
     *            {@link Graphics} context to paint into
     * @param frame
     *            top level frame where preview is shown
     * @param margins
     *            margins to leave around the preview
     * @param reuseWindow
     *            true if needing to reuse window, false if new window required
     * @return true if page was successfully rendered
     *
     * @exception IOException
     */
    private static boolean drawPreviewInternal(final Graphics g, final JFrame frame, final Insets margins,
                                              final boolean reuseWindow) throws IOException {
        // The IOException from the native draw is held back so that renderingEnd still runs before
        // it is rethrown.
        IOException prevEx = null;
        boolean rc = false;

        try {
            NativeWindowSurface ws = new NativeWindowSurface(frame);
            // With reuseWindow set, renderingBegin and renderingEnd are both skipped, so the
            // surface stays under the existing window's own begin/end pairing.
            if (!reuseWindow) {
                ws.renderingBegin();
            }

            int hdc = (int) ws.getSurfaceNativePeer();
            // A zero surface handle returns false before drawing, and renderingEnd is not called
            // for the renderingBegin above.
            if (hdc == 0) {
                return rc;
            }

            Rectangle rect = frame.getBounds();
            // The frame bounds shrink by the margins, e.g. 600x800 with 10 on each side gives a
            // 580x780 preview area.
            rect.height -= margins.top + margins.bottom;
            rect.width -= margins.left + margins.right;
            // Locking on the class serialises the native draw with the static synchronized methods
            // and the stream getters, which share this monitor.
            synchronized (HTMLRenderer.class) {
                try {
                    ByteArrayOutputStream previewOs = new ByteArrayOutputStream();
                    rc = drawPreviewPage(hdc, previewOs, margins.left, margins.top, rect.width, rect.height, reuseWindow);
                    if (rc) {
                        // previewStream is replaced only on success, so a failed draw leaves the
                        // previous snapshot readable.
                        previewStream = new ByteArrayInputStream(previewOs.toByteArray());
                    }
                } catch (IOException e) {
                    prevEx = e;
                }
            }

            if (!reuseWindow) {
                ws.renderingEnd((Graphics2D) g, 0, margins.top, rect.width, rect.height);
            }
            if (prevEx != null) {
                throw prevEx;
            }
        } finally {
            // rendering is cleared on every exit path, including early return and exceptions.
            rendering = false;
        }

        return rc;
    }

    /**
     * Draws the current book page through drawPage.
     *
     * @param bcw
     *            for accessing the native surface handle
     * @param g
     *            rendering graphics
     * @return true if page was successfully rendered
     * @exception IOException
     */
    public static boolean drawBookPage(final BookletContext bcw, final Graphics g) throws IOException {
        // Same pattern as the preview: the native failure is deferred until the surface has been
        // released.
        IOException prevEx = null;
        boolean rc = false;

        try {
            NativeWindowSurface ws = bcw.getNativeWindowSurface();
            ws.renderingBegin();
            int hdc = (int) ws.getSurfaceNativePeer();

            synchronized (HTMLRenderer.class) {
                try {
                    ByteArrayOutputStream pageOs = new ByteArrayOutputStream();
                    // False asks the native draw not to return the page output, so pageOs may stay
                    // empty while rc is true.
                    rc = drawPage(hdc, pageOs, false);
                    if (rc) {
                        pageStream = new ByteArrayInputStream(pageOs.toByteArray());
                    }
                } catch (IOException e) {
                    prevEx = e;
                }
            }

            Rectangle rect = bcw.getRootContainer().getBounds();
            // Unlike the preview, the whole root container is flushed with no margin offset.
            ws.renderingEnd((Graphics2D) g, 0, 0, rect.width, rect.height);
            if (prevEx != null) {
                throw prevEx;
            }
        } finally {
            rendering = false;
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
     * @param returnPageStream
     *            set this to true if the page output is needed
     * @return true if page was successfully rendered
     * @exception IOException
     */
    private static synchronized native boolean drawPage(int hdc, ByteArrayOutputStream pageOs,
                                                        boolean returnPageStream) throws IOException;

    /**
     * Native method definition for mobi8rendererDrawPreviewPage.
     *
     * @param hdc
     *            JNI architecture-independent reference to Windows device
     *            context
     * @param previewOs
     *            output stream in which to store preview output
     * @param x
     *            upper left x coordinate of the preview rectangle
     * @param y
     *            upper left y coordinate of the preview rectangle
     * @param cx
     *            width of the preview rectangle
     * @param cy
     *            height of the preview rectangle
     * @param reuseWindow
     *            true if needing to reuse window, false if new window required
     * @return true if page was successfully rendered
     *
     * @exception IOException
     */
    private static synchronized native boolean drawPreviewPage(int hdc, ByteArrayOutputStream previewOs, int x, int y,
                                                               int cx, int cy, boolean reuseWindow) throws IOException;

    /**
     * Native method definition for mobi8rendererOpenUri.
     *
     * @param bookPath
     *            full file URI to the book
     * @param cacheLocation
     *            cache path
     * @param position
     *            the position in book to open
     * @throws IOException
     */
    private static synchronized native void openUri(final String bookPath,
                                                    final String cacheLocation,
                                                    final int position,
                                                    final boolean bind) throws IOException;

    /**
     * Opens the book at a position with its cache file (null: none); the cache type is the content id
     * the cache was made for.
     */
    public static synchronized void openUri(final String bookPath, final String cacheLocation,
                                            final String cacheType, final int position) throws IOException {
        openUri(bookPath, cacheLocation, position, false);
    }

    /**
     * Native method definition for mobi8rendererOpenUriWithContainerFile.
     *
     * @param bookPath
     *            full file URI to the book
     * @param cacheLocation
     *            cache path
     * @param containerId
     *            the unique container identifier
     * @param position
     *            the position in book to open
     * @throws IOException
     */
    private static synchronized native void openUriWithContainer(final String bookPath,
                                                                 final String cacheLocation,
                                                                 final String containerId,
                                                                 final int position,
                                                                 final boolean bind) throws IOException;

    /**
     * Native method definition for mobi8rendererCloseUri.
     *
     * @throws IOException
     */
    public static synchronized native void closeUri() throws IOException;

    /**
     * Native method definition for mobi8rendererNextPage.
     *
     * @throws IOException
     */
    public static synchronized native void nextPage() throws IOException;

    /**
     * Native method definition for mobi8rendererPreviousPage.
     *
     * @throws IOException
     */
    public static synchronized native void previousPage() throws IOException;

    /**
     * Native method definition for mobi8rendererMoveTableLeft.
     *
     * @throws IOException
     */
    public static synchronized native void moveTableLeft(int id) throws IOException;

    /**
     * Native method definition for mobi8rendererMoveTableRight.
     *
     * @throws IOException
     */
    public static synchronized native void moveTableRight(int id) throws IOException;

    /**
     * Native method definition for mobi8rendererResetTable.
     *
     * @throws IOException
     */
    public static synchronized native void resetTable(int id) throws IOException;

    /**
     * Native method definition for mobi8rendererSetBounds.
     *
     * @throws IOException
     */
    public static synchronized native void setBounds(Rectangle r) throws IOException;

    /**
     * Native method definition for mobi8rendererSetMargins.
     *
     * @throws IOException
     */
    public static synchronized native void setMargins(final int left, final int right) throws IOException;

    /**
     * Native method definition for mobi8rendererSetFontFamily.
     *
     * @throws IOException
     */
    public static synchronized native void setFontFamily(final String fontFamily) throws IOException;

    /**
     * Native method definition for mobi8rendererSetFontSize.
     *
     * @throws IOException
     */
    public static synchronized native void setFontSize(final int fontSize) throws IOException;

    /**
     * Native method definition for mobi8rendererSetFontSize.
     *
     * @param scaleFactor
     *            multiplied with the device font sizes
     * @throws IOException
     */
    public static synchronized native void setFloatFontSize(final float scaleFactor) throws IOException;

    /**
     * Native method definition for mobi8rendererSetLineSpacing.
     *
     * @throws IOException
     */
    public static synchronized native void setLineSpacing(final int lineSpacing) throws IOException;

    /**
     * Native method definition for mobi8rendererSetLetterSpacing.
     *
     * @throws IOException
     */
    public static synchronized native void setLetterSpacing(final int letterSpacing) throws IOException;

    /**
     * Native method definition for mobi8rendererGoToPosition.
     *
     * @param position
     *            speed reference to jump to
     *
     * @throws IOException
     */
    public static synchronized native void gotoPosition(final int position) throws IOException;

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
     * Native method definition for mobi8rendererGenerateOpenBookCache.
     *
     * @return numeric response, 0 marks success
     * @throws IOException
     */
    public static synchronized native int generateOpenBookCache(final String cacheLocation) throws IOException;

    /**
     * Native method definition for mobi8rendererSetEmboldenWeight.
     *
     * @throws IOException
     */
    public static synchronized native void setEmboldenWeight(int weight) throws IOException;

    /**
     * Opens a book that has no container.
     *
     * @param bookPath
     *            full file URI to the book
     * @param initialPosition
     *            the position in book to open
     * @param bind
     *             passed on to the native call
     * @throws IOException
     */
    public static synchronized void openBookUri(final String bookPath, final String initialPosition, final int bind)
            throws IOException {
        // A null container ID sends the open through openUri.
        openBook(bookPath, null, initialPosition, bind);
    }

    /**
     * Opens a book, with or without a container.
     *
     * @param bookPath
     *            full file URI to the book
     * @param containerId
     *            the unique container identifier
     * @param initialPosition
     *            the position in book to open
     * @param bind
     *             passed on to the native call
     * @throws IOException
     */
    public static synchronized void openBook(final String bookPath, final String containerId,
                                             final String initialPosition, final int bind) throws IOException {

        // use a different jni handler depending whether or not container ID exists
        if (StringUtil.isNotEmpty(containerId)) {
            openUriWithContainer(bookPath, containerId, initialPosition, bind, false);
        } else {
            openUri(bookPath, initialPosition, bind, false);
        }
    }

    /**
     * Starts the process of generating cache for the book.
     *
     * @return numeric response of the native call, -1 if no cache location is given
     * @throws IOException
     */
    public static synchronized int generateCache(final String cacheLocation) throws IOException {
        if (StringUtil.isNotEmpty(cacheLocation)) {
            return generateOpenBookCache(cacheLocation);
        } else {
            return -1;
        }
    }
}
