package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * A data table tapped in the page. The reader pans over the table a page at a time with swipes
 * ('n' pans down, 's' up, 'w' right, 'e' left); the content panel marks the sides the table goes
 * on past. While the table can still pan down (or up), the next (or previous) page swipe pans
 * instead of turning the page.
 */
public class TableDialog extends KDialog {

    private final Element tableElement;
    /** The tapped element when it reacts to taps itself (a link), else null. */
    private final Element interactiveElement;
    private final ContentPanel contentPanel;
    /** The whole table on the screen, before panning. */
    private final Rectangle tableBounds = new Rectangle();
    /** How far the view is panned into the table. */
    private final Point panOffset = new Point();
    private boolean active = true;
    private boolean dismissed;

    public TableDialog(ReaderSDKImpl readerSdk, Point tapLocation, Element tableElement, Element interactiveElement,
            ContentPanel contentPanel) {
        // The booklet context must be a BookletContext, or this cast throws.
        super(((BookletContext) readerSdk.getBookletContext()).getName(), "TableDialog");
        this.tableElement = tableElement;
        this.interactiveElement = interactiveElement;
        this.contentPanel = contentPanel;
        // The table bounds are the union of the element's rectangles, with null ones skipped.
        for (int i = 0; i < tableElement.getRectangleCount(); i++) {
            Rectangle r = tableElement.getRectangle(i);
            if (r == null) {
                continue;
            }
            // The first rectangle replaces the empty start, because adding to the empty (0,0)
            // rectangle would stretch the bounds to the origin.
            if (tableBounds.isEmpty()) {
                tableBounds.setBounds(r);
            } else {
                tableBounds.add(r);
            }
        }
    }

    /** @return the table's element that was tapped */
    public Element getHeaderElement() {
        return tableElement;
    }

    public Element getInteractiveElement() {
        return interactiveElement;
    }

    /** @return the table's bounds on the screen as panned */
    public Rectangle getTableBounds() {
        // This returns a copy shifted by the pan: a table at y=100 panned 500 down reports y=-400.
        Rectangle r = new Rectangle(tableBounds);
        r.translate(-panOffset.x, -panOffset.y);
        return r;
    }

    public boolean isTableShown() {
        // This ignores whether the window is on screen; isTableDialogShowing also needs that.
        return !dismissed;
    }

    public boolean isTableDialogShowing() {
        return !dismissed && isShowing();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    private Rectangle getView() {
        return contentPanel.getBounds();
    }

    public boolean canPanLeft() {
        return panOffset.x > 0;
    }

    public boolean canPanRight() {
        Rectangle view = getView();
        // True while the panned table's right edge is past the view's right edge.
        return tableBounds.x + tableBounds.width - panOffset.x > view.x + view.width;
    }

    public boolean canPanUp() {
        return panOffset.y > 0;
    }

    public boolean canPanDown() {
        Rectangle view = getView();
        return tableBounds.y + tableBounds.height - panOffset.y > view.y + view.height;
    }

    /**
     * Pans a view's width or height in the swipe's direction, as far as the table goes; 'x' (no
     * swipe) and inactive dialogs leave the view alone.
     */
    public void setPanDirection(char direction) {
        // An inactive dialog ignores every swipe, even one that could pan.
        if (!active) {
            return;
        }
        Rectangle view = getView();
        switch (direction) {
        case 'n':
            if (canPanDown()) {
                // The offset stops where the table's bottom meets the view's bottom. For a table
                // at y=100, 2000 high, in a view at y=0, 800 high, the offset goes 0, then 800,
                // then 1300 instead of 1600.
                panOffset.y = Math.min(panOffset.y + view.height, tableBounds.y + tableBounds.height - view.y - view.height);
            }
            break;
        case 's':
            if (canPanUp()) {
                // Panning back never goes below zero, so the table's top or left edge is the
                // limit.
                panOffset.y = Math.max(0, panOffset.y - view.height);
            }
            break;
        case 'w':
            if (canPanRight()) {
                panOffset.x = Math.min(panOffset.x + view.width, tableBounds.x + tableBounds.width - view.x - view.width);
            }
            break;
        case 'e':
            if (canPanLeft()) {
                panOffset.x = Math.max(0, panOffset.x - view.width);
            }
            break;
        default:
            break;
        }
    }

    /** @return whether the view shows the table's right end */
    public boolean isAtEnd() {
        return !canPanRight();
    }

    /** @return whether the view shows the table's left end */
    public boolean isAtStart() {
        return !canPanLeft();
    }

    /** @return whether a next-page swipe pans the table down instead of turning the page */
    public boolean blocksNextPage() {
        // Once dismissed the table no longer holds back page turns, even if more rows are left.
        return isTableShown() && canPanDown();
    }

    /** @return whether a previous-page swipe pans the table up instead of turning the page */
    public boolean blocksPreviousPage() {
        return isTableShown() && canPanUp();
    }

    /**
     * Closes the table; with repaint the page behind is drawn again without the pan marks.
     */
    public void closeDialog(boolean repaint) {
        // Marked dismissed first, so isTableShown and the page-swipe checks are already false
        // while the window closes.
        dismissed = true;
        closeDialog();
        if (repaint) {
            contentPanel.repaint();
        }
    }

    public void close(boolean repaint) {
        closeDialog(repaint);
    }
}
