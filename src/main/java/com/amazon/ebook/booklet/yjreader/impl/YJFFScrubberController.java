/*
 * Renders fixed-format pages for a scrubber and keeps the last loaded page for capture.
 * preparePage loads a page through YJFFReader into a fresh buffer and rebuilds the screen info,
 * which getScreenInfo otherwise creates lazily. renderToFrame refreshes the shared screen-info
 * factory from the book controller and book, then draws a page straight onto the frame's native
 * surface. The adapter methods at the end route the interface calls to these.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.FixedFormatScrubberController;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.NativeWindowSurface;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;

import javax.swing.JFrame;

/**
 * Implementation of the FixedFormatScrubberController for the YJ reader.
 */
public class YJFFScrubberController implements FixedFormatScrubberController {
    private static final Log LOG = Log.getLogger("YJFFScrubberController");

    private final YJBookController bookController;
    private final YJBook book;
    private final YJScreenInfoFactory screenInfoFactory;
    private ByteArrayOutputStream pageStream;
    private ScreenInfo screenInfo;

    public YJFFScrubberController(final YJBookController bookControllerIn, final YJBook bookIn) {
        bookController = bookControllerIn;
        book = bookIn;
        screenInfoFactory = new YJScreenInfoFactory();
    }

    public boolean renderToFrame(final Graphics graphics, final JFrame frame, final Insets insets) {
        screenInfoFactory.update(new YJScreenUpdate(bookController, book));
        NativeWindowSurface surface = new NativeWindowSurface(frame);

        // The native render sits between renderingBegin and renderingEnd, and renderingEnd is
        // given the same rectangle the page was rendered into.
        surface.renderingBegin();

        int nativeSurface = (int)surface.getSurfaceNativePeer();

        // Only the vertical insets are removed and the width stays the full frame width. For
        // example, bounds height 800 with top 40 and bottom 20 gives 740, drawn from y = 40.
        Rectangle newSize = frame.getBounds();
        newSize.height -= (insets.top + insets.bottom);

        ByteArrayOutputStream outBuffer = new ByteArrayOutputStream();
        boolean rendered = YJFFReader.renderPage(nativeSurface, 0, insets.top, newSize.width, newSize.height, outBuffer);

        surface.renderingEnd((Graphics2D)graphics, 0, insets.top, newSize.width, newSize.height);

        return rendered;
    }

    public void preparePage(final String type, final Position position) {
        // Cleared first so that if loadPage throws, a later getScreenInfo builds fresh info
        // instead of returning the previous page's, while pageStream keeps the previous buffer.
        screenInfo = null;
        ByteArrayOutputStream outBuffer = new ByteArrayOutputStream();
        YJFFReader.loadPage(type, position, outBuffer);
        pageStream = outBuffer;
        screenInfo = screenInfoFactory.createScreenInfo();
    }

    /**
     * Null until preparePage has completed once.
     */
    public ByteArrayOutputStream getPageStream() {
        return pageStream;
    }

    @Override
    public ScreenInfo getScreenInfo() {
        if (screenInfo == null) {
            screenInfo = screenInfoFactory.createScreenInfo();
        }
        return screenInfo;
    }

    // FixedFormatScrubberController's members under this controller's names.
    public void onScrubPosition(final String type, final Position position) { preparePage(type, position); }
    public boolean drawScrubber(final Graphics graphics, final JFrame frame, final Insets insets) { return renderToFrame(graphics, frame, insets); }
    public ByteArrayOutputStream captureThumbnail() { return getPageStream(); }
}
