/*
 * A menu item that, when selected, checks for new items in the background. Its action handler runs
 * on the thread pool, connects through the comm service, sets the window title to a progress
 * message and then asks web services to sync items. Any connection failure ends the check before
 * the sync. A login requirement launches a login request, no-connection and wireless-off end
 * quietly, and other communication errors go to the connection error handler, with an alert as
 * fallback. The drawing overrides limit the border and decoration to the item's fixed height.
 */
package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.AppContext;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.device.comm.BrowserLoginRequiredException;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.framework.gui.WindowHost;
import com.amazon.ebook.framework.gui.foundation.Alert;
import com.amazon.ebook.framework.gui.foundation.Border;
import com.amazon.ebook.framework.gui.foundation.MenuItem;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.overlays.errors.ConnectionErrorHandler;
import com.amazon.ebook.framework.service.comm.CommService;
import com.amazon.ebook.framework.service.comm.WirelessSwitchOffException;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.ebook.util.log.Logger;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * A menu item that checks for new items.
 *
 */
public class CheckNewItemsMenuItem extends MenuItem {
    private static final Logger log = Logger.getInstance("CheckNewItemsMenuItem");

    protected static final String checkItemsBundleName = "com.amazon.ebook.framework.resources.CheckItemsResources";
    protected static final String systemMessagesBundleName = "com.amazon.ebook.framework.resources.SystemMessages";

    protected final AppContext context;

    /**
     * Construct an CheckNewItemsMenuItem
     *
     * @param context Booklet context.
     */
    public CheckNewItemsMenuItem(AppContext context) {
        // The handler receives the constructor argument directly, because the call to super must
        // come before this.context is assigned.
        super(ResourceBundle.getBundle(checkItemsBundleName).getString("item.body"),
                new CheckNewItemsMenuItemActionHandler(context));
        setVerticalAlign(0);
        this.context = context;
    }

    /**
     * The colour is set even when there is no border. In that case nothing is painted.
     */
    public void drawBorder(Graphics g) {
        g.setColor(Colors.BORDER);

        Border border = getBorder();

        // Only paint the border over the fixed height of the item.
        int height = getFixedHeight();

        if (border != null) {
            Rectangle bounds = getBounds();
            // The rectangle keeps the bounds' x, y and width but uses the fixed height, so the
            // border is drawn at that height whatever the bounds' height is.
            border.paintBorder(g, new Rectangle(bounds.x, bounds.y, bounds.width, height));
        }
    }

    protected void paintDecoration(Graphics g, Color fillColor) {
        g.setColor(fillColor);
        Rectangle bounds = getBounds();
        int height = getFixedHeight();

        Insets insets = getInsets();
        // The strip is 5 pixels high and ends insets.bottom above the bottom of the fixed-height
        // area. For example, with bounds.y 100, fixed height 40 and a bottom inset of 3, it starts
        // at y 132 and covers 132 to 136, beginning after the left action area.
        Rectangle r = new Rectangle(bounds.x + getLeftActionWidth(),
                bounds.y + height - insets.bottom - 5,
                getOwner2().getContentWidth(),
                5);
        g.fillRect(r.x, r.y, r.width, r.height);
        // Marking only this rectangle dirty makes the window refresh the freshly filled strip.
        getOwner2().getWindow().markDirty(r);
    }

    /**
     * Action handler that checks for new items.
     */
    protected static class CheckNewItemsMenuItemActionHandler implements Owner {
        protected final AppContext context;

        /**
         * Construct an action handler that checks for new items.
         */
        CheckNewItemsMenuItemActionHandler(AppContext context) {
            this.context = context;
        }

        /**
         * Other widget types are ignored, and actionId is not used. The check runs on a pool
         * thread instead of the thread that delivered the selection.
         */
        public void onSelect(Widget2 widget, int actionId) {
            if (widget instanceof CheckNewItemsMenuItem) {
                ThreadPool.getInstance().runAsync(
                        new Runnable() {
                            public void run() {
                                checkForNewItems();
                            }
                        },
                        "CheckingForNewItems");
            }
        }

        protected void checkForNewItems() {
            ResourceBundle resourceBundle = ResourceBundle.getBundle(checkItemsBundleName);
            // When web services report unavailable, no connection attempt is made and only the
            // can't-connect alert is shown.
            if (context.getBookletContext().getServiceManager().getWebServices().isAvailable()) {
                try {
                    // Control reaches the title change and the sync only if this call returns
                    // without throwing.
                    context.getBookletContext().getCommService().connectWithCaptivePortal(
                            false,
                            CommService.Prompt.ALWAYS,
                            CommService.CaptivePortalOption.CHOICE);
                } catch (BrowserLoginRequiredException badLoginException) {
                    // The login request is built from the exception and run through the booklet
                    // services. A failure to run it is only logged, and the check stops either
                    // way.
                    try {
                        context.getBookletContext().getBookletServices().execute(
                                badLoginException.createLoginRequest(context.getBookletContext()));
                    } catch (BookletException re) {
                        log.log(Logger.ERROR, null, "Not checking for new items", re);
                    }
                    return;
                } catch (NoConnectionException ne) {
                    return;
                } catch (WirelessSwitchOffException we) {
                    return;
                } catch (CommunicationException ce) {
                    // The generic can't-connect alert appears only when the connection error
                    // handler returns false for the error data.
                    if (!ConnectionErrorHandler.handleError(ce.getErrorMessageData(), context)) {
                        context.getBookletContext().getUIManager().showAlert(
                                new Alert(
                                        ResourceBundle.getBundle(systemMessagesBundleName).getString("wn.cant.connect.msg"),
                                        0));

                    }
                    return;
                }

                // The title is set before syncItems is called, so it shows the checking message
                // while the sync request is made.
                WindowHost host = context.getBookletContext().getUIManager().getWindowHost();
                host.setTitle(resourceBundle.getString("progress.checking"));
                context.getBookletContext().getServiceManager().getWebServices().syncItems(0L, "Customer", null, true);
            } else {
                context.getBookletContext().getUIManager().showAlert(
                        new Alert(
                                ResourceBundle.getBundle(systemMessagesBundleName).getString("wn.cant.connect.msg"),
                                0));
            }
        }
    }
}
