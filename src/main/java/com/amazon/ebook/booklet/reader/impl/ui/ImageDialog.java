/*
 * Shows a small dialog of one or two icon buttons centred over an image element, built and placed
 * in the constructor through initGUI. The zoom button closes all open dialogs and swaps the
 * content panel's mouse listeners for an ImageZoomTracker before it runs the element's zoom
 * handler. The next click on the panel then restores the saved listeners and fires a next-page
 * navigation event. The click button runs the element's handler 1 and closes a showing table
 * dialog when that handler returns true.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogSystem;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Displays interactive content about an image on the page.
 */
public class ImageDialog extends ReaderKDialog {

    // Actions --------------------------------------------------------------

    public static final int ACTION_ALTERNATE = 3;
    /** Zooms in to the image. */
    public static final int ACTION_ZOOM = 4;

    /**
     * Logger for this class
     */
    private static final Log LOG = LogSystem.ui("ImageDialog");

    /**
     * Handle package .properties file
     */
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.impl.ui.resources.UIResourcesDNT";

    /**
     * Returned by getWindowId as this dialog's window identifier.
     */
    private static final String KEY_WINDOWID = "ImageDialog";

    /**
     * The SDK instance for this Booklet.
     */
    private ReaderSDKImpl readerSdk;

    /**
     * Icon to zoom on image.
     */
    private ImageIcon zoomIcon = null;
    /**
     * Icon to act on click.
     */
    private ImageIcon clickIcon = null;

    /**
     * Supplies the first rectangle used to place the dialog and the action handlers both buttons
     * invoke.
     */
    private Element element;

    /**
     * The content panel showing the image.
     */
    private ContentPanel contentPanel;

    /**
     * Bundle for Resources file.
     */
    private final ResourceBundle resourceBundle;

    /**
     * Dialog rectangle
     */
    private Rectangle iconPanelRect;

    /**
     * Mouse listeners installed on the content panel while the image is zoomed.
     */
    private MouseListener[] mouseListeners = new MouseListener[1];

    /**
     * Constructor.
     *
     * @param readerSDK
     *            The SDK instance for this Booklet.
     * @param element
     *            The Element for which we are creating the dialog.
     * @param contentPanel
     *            The ContentPanel for which we are creating the dialog.
     */
    public ImageDialog(ReaderSDKImpl readerSDK, final Element element,
            ContentPanel contentPanel) {

        super(((BookletContext) readerSDK.getContext()).getName(), false);

        this.readerSdk = readerSDK;
        this.element = element;
        this.contentPanel = contentPanel;

        // Only one listener is installed while zoomed; ImageZoomTracker's mouseClicked restores
        // the listeners saved before the zoom, so a single click ends the zoom.
        mouseListeners[0] = new ImageZoomTracker(readerSDK);

        resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        if (zoomIcon == null) {
            String iconResName = resourceBundle
                    .getString("image.icon.zoom.img");
            // Class.getResource resolves a name without a leading slash relative to this class's
            // package.
            URL iconUrl = getClass().getResource(iconResName);
            zoomIcon = new ImageIcon(iconUrl);
        }

        if (clickIcon == null) {
            String iconResName = resourceBundle
                    .getString("image.icon.click.img");
            URL iconUrl = getClass().getResource(iconResName);
            clickIcon = new ImageIcon(iconUrl);
        }

        // Runs last because it reads element, contentPanel, the icons and resourceBundle, all set
        // above.
        this.initGUI();
    }

    /**
     * @return The identifier of this dialog window.
     */
    public String getWindowId() {
        return KEY_WINDOWID;
    }

    /**
     * Initialize UI.
     */
    private void initGUI() {
        final AbstractAction zoom = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("User has selected a zoomable element so carry out action.");
                }
                // Listeners must be saved before being replaced, or restoreMouseListeners in the
                // tracker would have nothing to bring back.
                contentPanel.dismissAllDialogs();
                contentPanel.saveMouseListeners();
                contentPanel.replaceMouseListeners(mouseListeners);

                // Return value is ignored.
                ElementActionHandler eah = element
                        .getActionHandler(ACTION_ZOOM);
                // With no zoom handler, the tracker listeners stay installed until the next click
                // restores the saved ones.
                if (eah != null) {
                    eah.handleAction(
                            ACTION_ZOOM,
                            element, readerSdk);
                }
            }
        };

        final AbstractAction action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("User has selected a clickable element so carry out action.");
                }
                contentPanel.dismissAllDialogs();
                ElementActionHandler eah = element
                        .getActionHandler(1);
                if (eah != null) {
                    if (eah.handleAction(
                            1,
                            element, readerSdk)) {
                        // The table dialog is closed only when the handler reports it handled the
                        // action.
                        if (contentPanel.getTableDialog() != null &&
                                contentPanel.getTableDialog().isTableDialogShowing()) {
                            contentPanel.getTableDialog().closeDialog(true);
                        }
                    }
                }
            }
        };

        Container c = getContentPane();

        // Class 64 forces a one-cell grid even when two icons are needed; that cell then holds
        // only the click button, since the zoom button is skipped below.
        if (!needsTwoIcons() || element.hasClass(64)) {
            iconPanelRect = (Rectangle) resourceBundle
                    .getObject("image.one.icon.panel.rect");
            c.setLayout(new GridLayout(1, 1));
        } else {
            iconPanelRect = (Rectangle) resourceBundle
                    .getObject("image.two.icon.panel.rect");
            c.setLayout(new GridLayout(1, 2));
        }

        // Class 64 suppresses the zoom button whatever needsTwoIcons returns.
        if (!element.hasClass(64)) {
            JButton zoomButton = new JButton(zoom);
            zoomButton.setIcon(zoomIcon);
            zoomButton.setEnabled(true);
            zoomButton.setName("Action_Image_Zoom");
            AccessibleUtils.addAccessDataEntry(zoomButton, "accessible", Boolean.FALSE);
            c.add(zoomButton);
        }

        if (needsTwoIcons()) {
            JButton button = new JButton(action);
            button.setIcon(clickIcon);
            button.setEnabled(true);
            button.setName("Action_Image_Click");
            AccessibleUtils.addAccessDataEntry(button, "accessible", Boolean.FALSE);
            c.add(button);
        }

        setCommandBarPosition(-1);
        // Auto-centring is off because the bounds are computed below from the element's position.
        setAutoCenteredEnabled(false);

        // getLocationOnScreen throws IllegalComponentStateException unless the content panel is
        // showing, so the panel must be on screen when this dialog is built.
        Point cxp = contentPanel.getLocationOnScreen();
        int cx = cxp.x;
        int cy = cxp.y;

        Rectangle elmRect = element.getRectangle(0);
        // Centres the panel on the element and shifts it to screen coordinates; for example,
        // x=100, width=200, panel width 80 and cx=10 give 100+100-40+10 = 170.
        iconPanelRect.x = elmRect.x + elmRect.width / 2 - iconPanelRect.width
                / 2 + cx;
        iconPanelRect.y = elmRect.y + elmRect.height / 2
                - iconPanelRect.height / 2 + cy;

        if (Log.isDebugEnabled()) {
            LOG.debug("Positioned "
                    + (element.hasClass(1) ? "TWO"
                            : "ONE") + " image icon rectangle = "
                    + iconPanelRect);
        }

        setDialogBounds(iconPanelRect);
    }

    /**
     * True for class 1 or class 32, which adds the click button beside the zoom button.
     */
    private boolean needsTwoIcons() {
        return element.hasClass(1) ||
               element.hasClass(32);
    }
}
