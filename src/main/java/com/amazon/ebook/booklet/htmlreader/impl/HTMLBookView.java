package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.DelayedScreenInfoManager;
import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenInfoManager;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.util.log.Log;

import java.awt.Rectangle;
import java.io.IOException;

/**
 * View of a reflowable HTML book. The renderer lays the page out in the view's bounds; the view
 * keeps the layout settings the controller applies (header and footer styles, footer margin, space
 * mode, line spacing); each page the renderer draws goes to the screen info manager as a screen update.
 */
public class HTMLBookView extends BookView {

    private static final Log LOG = Log.getLogger("HTMLBookView");

    private final HTMLBook book;
    private final HTMLBookController controller;
    private final ScreenInfoManager screenInfoManager;
    private final Rectangle bounds = new Rectangle();
    /** Last header or footer style set; the footer draw handler paints them. */
    private int style;
    private int footerMargin;
    private int spaceMode;
    private float lineSpacingFactor = 1.0f;
    /** Step of the panel-transition flash (0 = off). */
    private int flashState;

    public HTMLBookView(HTMLBook book, HTMLBookController controller) {
        this.book = book;
        this.controller = controller;
        // Every page draw() paints is reported to this manager, which serves getScreenInfo.
        this.screenInfoManager = new DelayedScreenInfoManager(new HTMLScreenInfoFactory(), controller);
        // Starts marked for repaint so the first paint draws a page.
        this.needsRepaint = true;
    }

    /** The book this view shows. */
    public HTMLBook getBook() {
        return book;
    }

    public ScreenInfo getScreenInfo() {
        return screenInfoManager.getPrimaryScreenInfo();
    }

    public void setBounds(Rectangle newBounds) {
        // A null or unchanged rectangle returns before the renderer is told, so no relayout
        // happens.
        if (newBounds == null || newBounds.equals(bounds)) {
            return;
        }
        bounds.setBounds(newBounds);
        try {
            // The renderer gets the content area, not the whole bounds, so the footer margin holds
            // no text; on failure the view is still marked for repaint.
            HTMLRenderer.setBounds(getContentArea());
        } catch (IOException e) {
            LOG.error("The renderer failed to take the new bounds", e);
        }
        update(true, false);
    }

    public Rectangle getBounds() {
        return bounds;
    }

    /** The bounds less the footer margin: where the renderer lays the text out. */
    public Rectangle getContentArea() {
        // The height never goes below zero: bounds 600 high with a margin of 650 give 0.
        return new Rectangle(bounds.x, bounds.y, bounds.width, Math.max(0, bounds.height - footerMargin));
    }

    public void setStyle(int style, boolean refresh) {
        this.style = style;
        if (refresh) {
            update(false, true);
        }
    }

    public int getStyle() {
        return style;
    }

    public void setFooterMargin(int margin, boolean refresh) {
        this.footerMargin = margin;
        // The renderer gets the new area even without refresh, so the next layout uses it.
        try {
            HTMLRenderer.setBounds(getContentArea());
        } catch (IOException e) {
            LOG.error("The renderer failed to take the new footer margin", e);
        }
        if (refresh) {
            update(true, false);
        }
    }

    /** @param mode how spaces between words are laid out (1 = the plain mode) */
    public void setSpaceMode(int mode, boolean refresh) {
        this.spaceMode = mode;
        if (refresh) {
            update(true, false);
        }
    }

    public int getSpaceMode() {
        return spaceMode;
    }

    public void setLineSpacingFactor(float factor, boolean refresh) {
        this.lineSpacingFactor = factor;
        if (refresh) {
            update(true, false);
        }
    }

    public float getLineSpacingFactor() {
        return lineSpacingFactor;
    }

    /** Pages are turned, not scrolled. */
    public boolean isScrollable() {
        return false;
    }

    /** The page is painted again after the cover was shown over it. */
    public void preparePaint() {
        needsRepaint = true;
    }

    public void setFlashState(int state) {
        this.flashState = state;
        // Any change of flash step forces a repaint.
        needsRepaint = true;
    }

    public int getFlashState() {
        return flashState;
    }

    /** @return the offsets of the page on screen, or null before the first layout */
    public int[] getPageOffsets() {
        ScreenInfo info = getScreenInfo();
        return info == null || info.getViewport() == null ? null : info.getViewport().getOffsets();
    }

    public void close() {
        // Drops the screen info cached for this view's pages.
        screenInfoManager.clearCache();
    }

    /** The renderer draws the page on the native surface of the reader's booklet. */
    public void draw(java.awt.Graphics2D g) {
        try {
            HTMLRenderer.drawBookPage((com.amazon.kindle.booklet.BookletContext) controller.getReaderSdk().getBookletContext(), g);
            // Reported only after the renderer has drawn without an IOException.
            screenInfoManager.onScreenUpdate(new HTMLScreenUpdate(controller, book, true, false));
        } catch (IOException e) {
            LOG.error("The renderer failed to draw the page", e);
        }
    }

    private void update(boolean layoutChanged, boolean styleChanged) {
        needsRepaint = true;
    }
}
