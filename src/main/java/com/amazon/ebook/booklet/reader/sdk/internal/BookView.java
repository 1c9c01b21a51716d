package com.amazon.ebook.booklet.reader.sdk.internal;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JFrame;

public abstract class BookView implements SimpleBookView
{

    /**
     * Reported by getAnimationDuration.
     */
    private static final long animationDurationMs = 550;

    public static final double defaultScale = 1.0;

    /**
     * Not set by a constructor, so a new view is disabled until enable() is called.
     */
    protected boolean enabled;

    /** Set by the format views when the page must be painted again. */
    protected boolean needsRepaint;

    public void onResize(int width)
    {
    }

    public abstract ScreenInfo getScreenInfo();

    public Position[] getPositions()
    {
        return null;
    }

    public Position getViewportPosition()
    {
        // getScreenInfo must not return null. The result is null when the screen has no viewport.
        Viewport viewport = getScreenInfo().getViewport();
        return viewport == null ? null : viewport.getStartPosition();
    }

    public boolean supportsScroll()
    {
        return true;
    }

    public boolean supportsZoom()
    {
        return true;
    }

    /**
     * Defaults to getScreenInfo. Subclasses may return a different screen here and in
     * getRenderScreen.
     */
    public ScreenInfo getCurrentScreen()
    {
        return getScreenInfo();
    }

    public ScreenInfo getVisibleScreenInfo()
    {
        return getCurrentScreen();
    }

    public ScreenInfo getCurrentScreenInfo()
    {
        return getCurrentScreen();
    }

    /** The screen a selection is made on (the shown one). */
    public ScreenInfo getSelectionScreenInfo()
    {
        return getCurrentScreen();
    }

    /** The first position shown (the viewport's start). */
    public Position getFirstPosition()
    {
        return getViewportPosition();
    }

    /** The position of the page shown. */
    public Position getPagePosition()
    {
        return getFirstPosition();
    }

    /** The screen being prepared; views that build screens ahead override it (the shown one here). */
    public ScreenInfo getPendingScreenInfo()
    {
        return getCurrentScreen();
    }

    /** How the page is aligned in the view; 0 is the default alignment. */
    public int getPageAlignment()
    {
        return 0;
    }

    /** The screen update mode to paint the page with; 0 is the default mode. */
    public int getUpdateMode()
    {
        return 0;
    }

    public Rectangle getBounds()
    {
        return null;
    }

    @Override
    public abstract void setBounds(Rectangle bounds);

    public boolean isEnabled()
    {
        return enabled;
    }

    public void disable()
    {
        enabled = false;
    }

    public void enable()
    {
        enabled = true;
    }

    /**
     * @return  {@code true} if successful
     */
    public boolean drawAt(Graphics2D g, JFrame frame, Insets margins, Position pos)
    {
        return false;
    }

    /**
     * @return  {@code true} if successful
     */
    public boolean handleFrame(JFrame frame, Insets insets)
    {
        return false;
    }

    @Override
    public void draw(Graphics2D g)
    {
        // Must be overridden. drawInContainer calls it, so the default drawInContainer throws as
        // well.
        throw new UnsupportedOperationException();
    }

    /**
     * Draws the view; the container is not used by default.
     */
    public void drawInContainer(Graphics2D g, Container c){
        draw(g);
    }

    public void drawScaled(Graphics2D g, Dimension dim)
    {
    }

    public void setTextSize(int size)
    {
    }

    public int getCurrentPage()
    {
        return 0;
    }

    public int getTotalPages()
    {
        return 0;
    }

    public void setPageVisible(int index, boolean visible)
    {
    }

    public void setPageDirty(int index, boolean immediate)
    {
    }

    public void scrollToAnchor(String anchor, boolean smoothly)
    {
    }

    public void scrollToPage(int pageNumber, boolean smoothly)
    {
    }

    public void setRowVisible(int index, boolean visible)
    {
    }

    public void setColumnVisible(int index, boolean visible)
    {
    }

    public void setRegion(int x, int y, int w, int h, boolean reset)
    {
    }

    public boolean isSelectionActive()
    {
        return false;
    }

    public boolean isTwoPage()
    {
        return false;
    }

    public boolean isInteractive()
    {
        return true;
    }

    public double getZoomFactor()
    {
        return defaultScale;
    }

    public ScreenInfo getRenderScreen()
    {
        return getScreenInfo();
    }

    public void onShow()
    {
    }

    public void onHide()
    {
    }

    public long getAnimationDuration()
    {
        return animationDurationMs;
    }

    /** Draws the page straight to the screen (books the renderer draws itself); views painted by the panel do nothing. */
    public void redraw() { render(); }

    /** The screen shown in the footer (the page flip thumbnails); this view shows none. */
    public ScreenInfo getFooterScreenInfo() { return null; }

    public void render()
    {
    }

    public int getNoPageIndex()
    {
        return -2;
    }

    /**
     * Used to get details required by an overlay view.
     * @return ScreenInfo
     */
    public ScreenInfo getOverlayScreen()
    {
        return null;
    }

    /** Whether a page comes before the one shown; views that turn pages override this. */
    public boolean hasPreviousPage()
    {
        return false;
    }

    /** Whether a page comes after the one shown; views that turn pages override this. */
    public boolean hasNextPage()
    {
        return false;
    }

    // ---- Text settings: formats that lay out text override these (the flag asks them to refresh or
    // reset the layout); by default the view ignores them ----

    public void setFontSize(int fontSize, boolean refresh) {
    }

    public void setFontFamily(String fontFamily, boolean refresh) {
    }

    public void setJustification(int justification, boolean refresh) {
    }

    public void setLineSpacing(int lineSpacing, boolean refresh) {
    }

    public void setLetterSpacing(int letterSpacing, boolean refresh) {
    }

    public void setBoldness(int boldness, boolean refresh) {
    }

    public void setMargins(int left, int right, int top, int bottom, boolean refresh) {
    }

    public void setContrast(int contrast) {
    }

    public int getContrast() {
        return 0;
    }

    /** The reading-progress display mode the view shows (formats that draw it override this). */
    public void setReadingProgress(int readingProgress) {
    }

    /** The positions of the pages a scrubber preview shows around the current one (null: none; YJ overrides). */
    public com.amazon.ebook.booklet.reader.sdk.content.Position[] getPreviewPositions() {
        return null;
    }

    /** Page turns are blocked while a preview is shown and allowed again afterwards; views that block them override both. */
    public void disablePageTurns() {
    }

    public void enablePageTurns() {
    }

    /** Milliseconds between scrubber preview updates. */
    public long getPreviewDelay() {
        return 250L;
    }

    /** Draws the preview of the position in the frame (drawAt). */
    public boolean paintPreview(Graphics2D g, JFrame frame, Insets insets, Position position) {
        return drawAt(g, frame, insets, position);
    }

    /** Lays the preview out in the frame (handleFrame). */
    public void layoutPreview(JFrame frame, Insets insets) {
        handleFrame(frame, insets);
    }

    /** Whether the view shows its text reflowed instead of the fixed pages; no reflow mode by default. */
    public boolean isReflowMode() {
        return false;
    }

    /** The PDF plug-in's name for isReflowMode. */
    public boolean isReflowOn() {
        return isReflowMode();
    }

    /** Switches between the fixed pages and the reflowed text; views without a reflow mode do nothing. */
    public void toggleReflow() {
    }
}
