/*
 * Offers one overflow-menu action that, after a confirmation dialog, activates BathMode to turn
 * the touchscreen off. onSdkAttached stores the SDK and, unless the device reports NOT_SUPPORTED
 * for bath mode, registers this object as menu inserter and event handler; book shown and close
 * events then add and remove it as a screen-reader status listener, which switches the action on
 * and off. getMenuItems builds a new action on each call and skips it in the menu-disabled UI
 * context or demo mode. The dialog text depends on which bath-mode variant the device reports.
 */
package com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.bathmode.BathMode;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;
import com.amazon.kindle.reader.commons.ui.ReaderOverflowMenuAction;
import com.amazon.kindle.restricted.demo.DemoService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.screenReader.ScreenReaderService;
import com.amazon.kindle.screenReader.ScreenReaderStatusListener;
import com.amazon.kindle.util.DeviceUtils;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

public class ReaderTouchControlPlugin extends ReaderPlugin implements
        CloseBookHandler<Book>, ShownBookHandler<Book>, MenuInserter<ReaderAction>,
        ScreenReaderStatusListener {
    private static final Log LOG = Log.getLogger("ReaderTouchControlPlugin");
    private static final int PRIORITY = 7100;
    private static final String PLUGIN_NAME = "ReaderTouchControlPlugin";
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog.ReaderTouchControlResources";
    /**
     * The button array puts the confirm label at index 1, the same value as this constant.
     */
    private static final int OK_OPTION = 1;

    /**
     * Stays null until getMenuItems first runs, and is replaced on every later call, so status
     * changes only reach the most recent action.
     */
    private DisableTouchscreenAction disableAction;
    private ReaderSDK sdk;

    /**
     * Returns null rather than an empty array when the menu is disabled or in demo mode;
     * onSdkAttached must run first because isOverlayContext dereferences sdk.
     */
    public ReaderAction[] getMenuItems(IReaderSessionContext context) {
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        if (isOverlayContext() || isDemoMode()) {
           return null;
        }

        this.disableAction = new DisableTouchscreenAction(resources.getString("reader.touch.control.menuitem.name"));
        disableAction.putValue("lab126TestID", "Reader_Touch_Control_Action");
        // Disables the new action at once if a screen reader is already on; later status changes
        // arrive through onScreenReaderStatusChange.
        disableAction.updateEnabledState();
        return new ReaderAction[] { this.disableAction };
    }

    private boolean isDemoMode() {
        DemoService demoService = Framework.getService(DemoService.class);

        // A missing DemoService is logged and treated as not in demo mode, so the menu item still
        // appears.
        if (demoService == null) {
            LOG.error("DemoService found null while checking demo mode");
            return false;
        }

        return demoService.isDemoMode();
    }

    /**
     * @return true if current UIcontext is 'no menu allowed' state.
     */
    private boolean isOverlayContext() {
        ReaderUIContext uicontext = sdk.getReaderUI().getUIContext();
        // Only the MENU_DISABLED context hides the item; a null context lets the menu be built.
        if (uicontext != null && (ReaderUIContext.ReaderUIContextType.MENU_DISABLED.name().equals(uicontext.getName()))) {
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    protected void onSdkAttached(ReaderSDK sdk) throws BookException {
        // Kept because isOverlayContext, the dialog owner lookup in the action and onSdkDetached
        // all read it.
        this.sdk = sdk;
        String bathModeSupported = DeviceUtils.getBathModeSupported();
        // Devices reporting NOT_SUPPORTED get neither the menu item nor book event handling, but
        // the action service below is registered either way.
        if (!DeviceUtils.BathModes.NOT_SUPPORTED.equals(bathModeSupported)) {
            LOG.info("Inserting Bath mode option for bathmode enabled device");
            this.sdk.getRegistry().addMenuInserter((MenuInserter) this);
            // Book shown/close events register and remove the screen reader listener.
            this.sdk.getEventManager().addEventHandler((EventHandler) this);
        }
        try {
            // A failure here is logged and does not stop the attach, so the menu item still works
            // without the service.
            this.sdk.registerService(new TouchControlReaderActionServiceImpl(this));
        } catch (Exception e) {
            LOG.error("Failed to register the reader action service", e);
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void onSdkDetached() {
        // Undoes the menu registration made in onSdkAttached.
        this.sdk.getRegistry().removeMenuInserter((MenuInserter) this);
    }

    protected void onContentReady(ReaderContentSDK sdk) throws BookException {
    }

    protected void onStop() {
    }

    public String getName() {
        return PLUGIN_NAME;
    }

    public void onScreenReaderStatusChange(int value) {
        if (disableAction == null) {
            // The action only exists once the menu items have been created.
            return;
        }

        // Status 2 disables the action and 3 enables it again; any other value leaves it as it is.
        if (2 == value) {
            disableAction.setEnabled(false);
        } else if (3 == value) {
            disableAction.setEnabled(true);
        }
    }

    /**
     * Removes this listener from the ScreenReaderService.
     *
     * @param aBook the book being closed
     * @param interceptInput the flag passed with the close event
     */
    public void removeScreenReaderListener(Book aBook, boolean interceptInput) {
        // remove listener for accessibility events upon closing book
        ScreenReaderService s = ReaderAccessibilityUtils.getScreenReaderService();
        // A missing service is logged as a FAILURE event instead of thrown, so closing the book
        // carries on.
        if (s == null) {
            LOG.logEvent(
                    Log.FAILURE,
                    new String[] { "ScreenReaderService" },
                    "removing ASR event listener to ScreenReaderService failed");
        } else {
            s.removeStatusListener(this);
        }
    }

    /**
     * Add this as a listener for ScreenReader events
     *
     * @param aBook
     *            the book being opened
     */
    public void addScreenReaderListener(Book aBook) {
        // add listener for accessibility events upon opening book
        ScreenReaderService s = ReaderAccessibilityUtils.getScreenReaderService();
        // A missing service is only logged, so the action's enabled state will not follow
        // screen-reader changes for this book.
        if (s == null) {
            LOG.logEvent(
                    Log.FAILURE,
                    new String[] { "ScreenReaderService" },
                    "adding ASR event listener to ScreenReaderService failed");
        } else {
            s.addStatusListener(this);
        }
    }

    public int getSortOrder() {
        return 100;
    }

    public long getDelay() {
        return 0;
    }

    /** The menu action, once the menu has been built. */
    public ReaderAction getReaderAction() {
        return this.disableAction;
    }

    public AbstractReaderAction[] getReaderActions(IReaderSessionContext context) {
        // Delegates to getMenuItems, so each call rebuilds and replaces disableAction.
        return this.getMenuItems(context);
    }

    public void onShownBook(IBook book) {
        // The cast means a shown book that is not a Book throws ClassCastException.
        addScreenReaderListener((Book)book);
    }

    @Override
    public void onCloseBook(IBook book, boolean aboutToLeaveReader) {
        removeScreenReaderListener((Book)book, aboutToLeaveReader);
    }

    private class DisableTouchscreenAction extends ReaderAction {

        public DisableTouchscreenAction(String name) {
            super(name);
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            LOG.info("Disable Touchscreen action performed");
            ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
            String confirmMessage = null;
            String owner = FrameworkUtil.getDialogOwner(sdk);
            String bathModeSupported = DeviceUtils.getBathModeSupported();
            // Only PAGE_TURN_SUPPORT and LONG_SWIPE_SUPPORT have a message; for any other value
            // confirmMessage stays null and the action does nothing beyond logging.
            if (DeviceUtils.BathModes.PAGE_TURN_SUPPORT.equals(bathModeSupported)) {
                confirmMessage = resources
                        .getString("reader.touch.control.physicalbutton.dialog.message");
            } else if (DeviceUtils.BathModes.LONG_SWIPE_SUPPORT.equals(bathModeSupported)) {
                confirmMessage = resources.getString("reader.touch.control.dialog.message");
            }

            if (confirmMessage != null) {
                String[] buttonNames = new String[] {
                        resources.getString("reader.touch.control.cancel.label"),
                        resources.getString("reader.touch.control.confirm.label") };
                String title = resources.getString("reader.touch.control.dialog.title");
                int userChoice = ConfirmationDialog.showDialog(owner, confirmMessage, title,
                        buttonNames, true);

                // Any result other than the confirm index leaves the touchscreen alone; each
                // confirmation creates a new BathMode before activating it.
                if (userChoice == OK_OPTION) {
                    BathMode bm = new BathMode();
                    bm.activate();
                }
            }
        }

        public int getType() {
            return 1543;
        }

        public int getPriority() {
            return PRIORITY;
        }

        public int getCategory() {
            // Places the item in the system category of the overflow menu.
            return ReaderOverflowMenuAction.MenuCategory.CATEGORY_SYS.getType();
        }

        /**
         * Only ever turns the action off; turning it back on is left to
         * onScreenReaderStatusChange.
         */
        public void updateEnabledState() {
            if (ReaderAccessibilityUtils.isScreenReaderEnabled()) {
                this.setEnabled(false);
            }
        }
    }
}
