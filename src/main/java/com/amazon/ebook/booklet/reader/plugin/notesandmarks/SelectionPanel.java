/*
 * A hidden overlay component that paints the reader's current text selection using underline
 * drawing rules. The constructor sizes the panel from a Rectangle read from the reader resource
 * bundle and creates a drawer bound to the same SDK. Callers push a ScreenInfo through update or
 * setScreenInfo, then call refresh to schedule a repaint. paintComponent draws only once a
 * ScreenInfo has been supplied, and it reads the selection boundaries from the book navigator at
 * paint time instead of storing them here.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ui.UnderlineSelectionDrawer;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.kindle.reader.commons.content.ElementPosition;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.JComponent;

/**
 * Used for overlaying visual elements over other component. Here the
 * highlighting is done in this panel.
 */
public class SelectionPanel extends JComponent
{
    /**
     * Resource key whose value must be a java.awt.Rectangle; the constructor casts it, so a value
     * of another type fails with ClassCastException.
     */
    public static final String SELECTION_PANEL_BOUNDS_KEY = "selection.panel.bounds";

    // The drawing rules for selection are handled here
    private final UnderlineSelectionDrawer underlineDrawer;
    /**
     * SDK whose book navigator supplies the selection boundaries on every paint.
     */
    private final ReaderSDKImpl readerSdk;
    /**
     * Layout of the page that was last pushed in; it stays null until update or setScreenInfo is
     * called, and while it is null nothing is drawn.
     */
    private ScreenInfo               screenInfo;

    /**
     * Constructs a new <code>SelectionPanel</code> for
     * <code>readerSdk</code>.
     * 
     * @param mReaderSdk
     *            the ReaderSDK the selection is taken from.
     */
    public SelectionPanel(ReaderSDKImpl mReaderSdk)
    {
        this.readerSdk = mReaderSdk;
        // The panel starts hidden, so it must be made visible elsewhere before any selection
        // appears.
        setVisible(false);
        ResourceBundle res = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        Rectangle screenBounds = (Rectangle) res
                .getObject(SELECTION_PANEL_BOUNDS_KEY);
        setBounds(screenBounds);
        this.underlineDrawer = new UnderlineSelectionDrawer(readerSdk);
    }

    /**
     * @param screenInfo
     *            the screenInfo to set
     */
    public void setScreenInfo(ScreenInfo screenInfo)
    {
        this.screenInfo = screenInfo;
    }

    /**
     * Only stores the new layout; nothing is repainted until refresh is called.
     */
    public void update(ScreenInfo screenInfo) { setScreenInfo(screenInfo); }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (screenInfo != null)
        {
            // Draws on a copy of the graphics context so that any settings the drawer changes do
            // not carry back to the caller's Graphics, and disposes the copy right after.
            Graphics2D g2d = (Graphics2D) g.create();
            drawSelection(g2d, screenInfo);
            g2d.dispose();
        }
    }

    /**
     * Draws the current selection using the underline drawer's drawing rules.
     */
    private void drawSelection(Graphics2D g, ScreenInfo screenInfo)
    {
        PerformanceLog.mark("SelectionPanel_DrawSelection");
        BookNavigator bookNavigator = this.readerSdk.getBookNavigator();
        Element firstBoundaryElem = bookNavigator.getSelectionStart();
        Element lastBoundaryElem = bookNavigator.getSelectionEnd();
        // Returns without drawing when a boundary element or its checked position is missing, as
        // happens while nothing is selected.
        if (firstBoundaryElem == null
                || (firstBoundaryElem.getStartPosition() == null)
                || lastBoundaryElem == null
                || lastBoundaryElem.getEndPosition() == null)
        {
            return;
        }
        // Each boundary is passed as the whole extent of its element, so the drawer gets both the
        // start and the end of the first and the last selected element.
        ElementPosition selectionStart = new ElementPosition(firstBoundaryElem.getStartPosition(), firstBoundaryElem.getEndPosition());
        ElementPosition selectionEnd = new ElementPosition(lastBoundaryElem.getStartPosition(), lastBoundaryElem.getEndPosition());
        this.underlineDrawer.draw(g, screenInfo, selectionStart, selectionEnd);
    }

    /**
     * Schedules paintComponent through Swing; call it after update so that the new ScreenInfo is
     * painted.
     */
    public void refresh() { repaint(); }
}
