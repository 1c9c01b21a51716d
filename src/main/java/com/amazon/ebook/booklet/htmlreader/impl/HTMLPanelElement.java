package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

import java.awt.Rectangle;

/**
 * A non-text element for one panel. handleAction compares left with the navigator's
 * getPanelCount() and top with its getPanelIndex().
 */
public class HTMLPanelElement extends HTMLElement {

    private final int top;
    private final int left;

    protected HTMLPanelElement(HTMLBookController controller, HTMLBook book, int top, int left, int startPosition, int endPosition,
                               Rectangle bounds) {
        super(controller, book, startPosition, endPosition, bounds, true, false, null, null, false, false);
        this.top = top;
        this.left = left;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    /** The page reader passes the panel number as left (and the page number as top). */
    public int getPanelId() {
        return left;
    }

    /**
     * Bits 4 and 1 override bit 2, so IDs 3 and 6 are rejected. Only IDs with bit 2 set and
     * neither of the others, such as 2 or 10, are accepted.
     */
    @Override
    public boolean isActionable(int ID) {
        // Actions with bit 4 or bit 1 set are never handled by a panel element
        if ((ID & 4) != 0) {
            return false;
        }
        if ((ID & 1) != 0) {
            return false;
        }
        if ((ID & 2) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean handleAction(int actionID, Element element, ReaderSDK sdk)
    {
        boolean val = false;
        // Tapping a panel element enters or leaves panel view
        if ( actionID == 2) {
            // Any navigator that is not an HTMLFixedLayoutBookNavigator throws ClassCastException
            // here.
            final HTMLFixedLayoutBookNavigator navigator = (HTMLFixedLayoutBookNavigator) sdk.getNavigator();
            if (navigator.isPanelViewActive() && ((HTMLBook) navigator.getBook()).isFixedLayout()) {
                // Exit panel view if we're handling a fixed layout book
                navigator.exitPanel();
            }
            else if (navigator.isPanelViewActive() && navigator.getBook().getMetadata().getPanelMode() == 2) {
                // Tapping the panel that is already shown exits panel view
                HTMLPanelElement elem = (HTMLPanelElement) element;
                if (navigator.getPanelCount() == elem.getLeft() && navigator.getPanelIndex() == elem.getTop() ) {
                    navigator.exitPanel();
                }
                else {
                    // Another panel was tapped
                    navigator.onElementTapped(element);
                }
            } else {
                navigator.onElementTapped(element);
            }
            // Action 2 always returns true, whichever branch ran.
            val = true;
        }
        return val;
    }

    @Override
    public int getLineSpacing() {
        return 0;
    }

    @Override
    public int getLineOffset() {
        return 0;
    }

    @Override
    public ElementActionHandler getActionHandler(int actionID)
    {
        // Panel elements handle their own actions
        return this;
    }

    @Override
    public int getRunIdAt(int xcoordinate) {
        return 0;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public boolean startsWithText() {
        return false;
    }

}
