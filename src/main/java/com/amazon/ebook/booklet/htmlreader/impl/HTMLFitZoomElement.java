package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * The HTML specific clickable element for the close button on the
 * fit-zoom fixed layout panel display.
 */
public class HTMLFitZoomElement extends HTMLElement {

    /**
     * The closeButton tap zone rectangle for portrait mode
     */
    static Rectangle portraitTapZone = null;
    /**
     * The closeButton tap zone rectangle for landscape mode
     */
    static Rectangle landscapeTapZone = null;

    /**
     * Select the correct zone rectangle based on whether we're in portrait or landscape.
     * <p/>
     * If the panel rectangle is narrower than it is tall, the portrait zone is used,
     * otherwise the landscape zone.
     *
     * @param panelRectangle the view rectangle for the panel being fit-zoomed
     * @return the tap zone for the panel's orientation.
     */
    private static Rectangle selectTapZone(Rectangle panelRectangle) {
        // Both zones load together on first use, so a null portrait zone is enough to show that
        // neither is loaded yet. The check has no synchronization.
        if (portraitTapZone == null) {
            // tap zone not loaded, find it in the resource bundle
            ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.htmlreader.impl.resources.HTMLReaderImplResources");
            // Each cast fails with ClassCastException if the bundle value is not a Rectangle. A
            // missing key makes getObject throw MissingResourceException.
            portraitTapZone = (Rectangle) resources.getObject("html.fixedlayout.closebutton.tapzone.portrait.rectangle");
            landscapeTapZone = (Rectangle) resources.getObject("html.fixedlayout.closebutton.tapzone.landscape.rectangle");
        }
        // select from the pre-determined mode-specific tapZones.
        return (panelRectangle.width < panelRectangle.height) ? portraitTapZone : landscapeTapZone;
    }
    
    /**
     * Constructor for the element which controls the fit-panel close
     * 
     * @param controller The controller that is associated with this element
     * @param book The book that is associated with this element
     * @param panelRectangle The rectangle of the fit-zoom panel, used to select the mode-specific tapZone
     */
    public HTMLFitZoomElement(HTMLBookController controller, HTMLBook book, Rectangle panelRectangle) {
        // The tap zone has to be chosen inside the super call, because nothing can run before the
        // superclass constructor. A null panel rectangle throws here with NullPointerException.
        super(controller, book, 0, 0, selectTapZone(panelRectangle), true, false, null, null, false, false);
    }

    /**
     * {@inheritDoc}}
     * <p/>
     * This implementation is only concerned with "Tap" gestures, which are used to 
     * close the open fit-zoom panel.
     */
    public boolean acceptsGesture(int gesture) {
        // Any gesture value with the low bit set is accepted. A value such as 3 passes this test
        // but is ignored by onAction, which needs exactly 1.
        return ((gesture & 1) != 0);
    }

    /**
     * {@inheritDoc}}
     * <p/>
     * A tap closes the open fit-zoom panel and repaints the display.
     */
    @Override
    public boolean onAction(int gesture, Element element, ReaderSDK sdk) {
        boolean consumed = false;
        if (gesture == 1) {
            // This cast assumes the fit-zoom element only exists under the fixed layout navigator.
            // Any other navigator throws ClassCastException.
            HTMLFixedLayoutBookNavigator navigator = (HTMLFixedLayoutBookNavigator) sdk.getNavigator();
            navigator.closeFitZoom();
            // The repaint happens after the panel closes, so the display drops the zoomed view.
            sdk.getReaderUI().getDisplayComponent().repaint();
            consumed = true;
        }
        return consumed;
    }

    /** HTMLElement's name for acceptsGesture. */
    public boolean isActionable(int action) {
        return acceptsGesture(action);
    }
}
