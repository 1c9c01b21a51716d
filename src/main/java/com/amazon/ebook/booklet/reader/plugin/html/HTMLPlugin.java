/*
 * Adds three toggle entries to the reader menu for HTML books: page animation, margin cropping and
 * page refresh. initialize registers the plugin as a menu inserter, and getMenuActions then builds
 * fresh action objects for the current book on each menu request. Each action shows the label of
 * what a press will do, reads that label when pressed to pick the new setting, and then flips it.
 * The crop action also listens for screen rotation to update its enabled state. The plugin keeps
 * only the newest crop action registered with the rotation service, unregistering the previous one
 * when it rebuilds and in destroyContent.
 */
package com.amazon.ebook.booklet.reader.plugin.html;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.ScreenRotationEvent;
import com.amazon.kindle.device.ScreenRotationListener;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class HTMLPlugin extends ReaderPlugin implements MenuInserter<ReaderAction> {
    private static final String pluginName = "HTMLPlugin";
    /**
     * Each of the three fields holds the action built by the latest menu request; cropMarginAction
     * is also the listener that removeCropMarginListener unregisters.
     */
    private AnimateAction animateAction;
    private CropMarginAction cropMarginAction;
    private ReaderSDKImpl readerSdk;
    private ReaderUIImpl readerUi;
    /**
     * Must be loaded before any action is built, because the actions' field initializers read
     * their labels from it.
     */
    private ResourceBundle resources;
    private PageRefreshAction refreshAction = null;
    private static final Log LOG = Log.getLogger("HTMLPlugin");

    private class AnimateAction extends ReaderAction {
        /**
         * Both labels are fixed when the action is built, so a label shown in the menu always
         * equals one of them and the equals checks below pick between exactly two states.
         */
        private final String offLabel = HTMLPlugin.this.resources.getString("animate.action.off");
        private final String onLabel = HTMLPlugin.this.resources.getString("animate.action.on");

        public AnimateAction(String actionName) {
            super(actionName);
            // The menu label names the action a press will take, so it shows "off" while the
            // setting is on.
            putValue("Name", ReaderUtils.getBookSettings(HTMLPlugin.this.readerSdk.getCurrentBook()).isPageAnimationEnabled() ? this.offLabel : this.onLabel);
            putValue("lab126TestID", "Animate_Action");
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            // The label shown before the press. If it reads onLabel, the setting becomes true and
            // the label switches to offLabel; otherwise the setting becomes false and the label
            // switches to onLabel.
            String str = (String) getValue("Name");
            // The toggle is derived from the current label: pressing while it reads onLabel
            // enables the feature, then the label flips.
            ReaderUtils.getBookSettings(HTMLPlugin.this.readerSdk.getCurrentBook()).setPageAnimationEnabled(this.onLabel.equals(str));
            putValue("Name", this.onLabel.equals(str) ? this.offLabel : this.onLabel);
        }

        public int getPriority() {
            return 100;
        }

        public int getType() {
            return 2;
        }
    }

    private class PageRefreshAction extends ReaderAction {
        private final String offLabel = HTMLPlugin.this.resources.getString("page.refresh.off");
        private final String onLabel = HTMLPlugin.this.resources.getString("page.refresh.on");

        public PageRefreshAction(String actionName) {
            super(actionName);
            // Same rule as the animate action: the initial label comes from this book's stored
            // refresh setting.
            putValue("Name", ReaderUtils.getBookSettings(HTMLPlugin.this.readerSdk.getCurrentBook()).isPageRefreshEnabled() ? this.offLabel : this.onLabel);
            putValue("lab126TestID", "Refresh_Action");
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            String str = (String) getValue("Name");
            ReaderUtils.getBookSettings(HTMLPlugin.this.readerSdk.getCurrentBook()).setPageRefreshEnabled(this.onLabel.equals(str));
            putValue("Name", this.onLabel.equals(str) ? this.offLabel : this.onLabel);
            // Re-showing the active view applies the refresh setting at once.
            HTMLPlugin.this.readerUi.showView(HTMLPlugin.this.readerUi.getChromeState().getActiveView());
        }

        public int getPriority() {
            return 100;
        }

        public int getType() {
            return 2;
        }
    }

    /**
     * Implements the rotation listener itself, so the same object is both the menu action and the
     * listener that is registered and later removed.
     */
    private class CropMarginAction extends ReaderAction implements ScreenRotationListener {
        private final String offLabel = HTMLPlugin.this.resources.getString("crop.margin.off");
        private final String onLabel = HTMLPlugin.this.resources.getString("crop.margin.on");

        public CropMarginAction(String actionName) {
            super(actionName);
            putValue("Name", ReaderUtils.getBookSettings(HTMLPlugin.this.readerSdk.getCurrentBook()).isMarginCropEnabled() ? this.offLabel : this.onLabel);
            putValue("lab126TestID", "Crop_Margin_Action");
            // The service may be absent; rotation updates are then skipped and the enabled state
            // is only set on creation.
            ScreenRotationService screenRotationService = (ScreenRotationService) HTMLPlugin.this.readerSdk.getService(ScreenRotationService.class);
            if (screenRotationService != null) {
                screenRotationService.addRotationListener(this);
            }
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            String str = (String) getValue("Name");
            // Unlike the other two toggles, this writes to the shared content settings instead of
            // the per-book settings, and it does not redraw the view.
            HTMLPlugin.this.readerSdk.getContentSettings().setCropMargins(this.onLabel.equals(str));
            putValue("Name", this.onLabel.equals(str) ? this.offLabel : this.onLabel);
        }

        public int getPriority() {
            return 100;
        }

        public int getType() {
            return 2;
        }

        public void updateEnabled() {
            // The book's orientation lock is compared as a string; any value other than the two
            // named ones counts as unlocked.
            String orientation = HTMLPlugin.this.readerSdk.getCurrentBook().getContentInfo().getOrientationLock();
            // Cropping is offered only when rotation is unsupported or the book locks orientation,
            // so the layout cannot change under it.
            setEnabled(!FrameworkUtil.isRotationSupported(HTMLPlugin.this.readerSdk) || "landscape".equals(orientation) || "portrait".equals(orientation));
        }

        /**
         * Synchronized so rotation callbacks run one at a time on this action; each one recomputes
         * the enabled state from the current book.
         */
        public synchronized void onRotation(ScreenRotationEvent screenRotationEvent) {
            updateEnabled();
        }
    }

    private ReaderAction createRefreshAction(String str) {
        // The new action replaces the stored one; the old action object is simply dropped.
        this.refreshAction = new PageRefreshAction(str);
        // With non-persistent chrome the action closes the chrome after it runs; the key is
        // cleared otherwise.
        if (!this.readerUi.getChromeState().isPersistent()) {
            this.refreshAction.putValue("key.close.chrome.action", Boolean.TRUE);
        } else {
            this.refreshAction.putValue("key.close.chrome.action", null);
        }
        return this.refreshAction;
    }

    private ReaderAction createAnimateAction(String str) {
        this.animateAction = new AnimateAction(str);
        if (!this.readerUi.getChromeState().isPersistent()) {
            this.animateAction.putValue("key.close.chrome.action", Boolean.TRUE);
        } else {
            this.animateAction.putValue("key.close.chrome.action", null);
        }
        return this.animateAction;
    }

    private ReaderAction createCropMarginAction(String str) {
        // Runs before the new action's constructor registers itself. Without this, every menu
        // request would leave another stale listener attached to the rotation service.
        removeCropMarginListener();
        this.cropMarginAction = new CropMarginAction(str);
        if (!this.readerUi.getChromeState().isPersistent()) {
            this.cropMarginAction.putValue("key.close.chrome.action", Boolean.TRUE);
        } else {
            this.cropMarginAction.putValue("key.close.chrome.action", null);
        }
        // Set enabled state now, as a rotation event may not arrive before the menu shows.
        this.cropMarginAction.updateEnabled();
        return this.cropMarginAction;
    }

    /**
     * No per-content setup is needed; the actions are created lazily in getMenuActions.
     */
    protected void initializeContent(ReaderContentSDK readerContentSDK) throws BookException {
    }

    @Override
    protected void initialize(ReaderSDK readerSDK) throws BookException {
        // The casts require the implementation classes; any other SDK or UI type throws
        // ClassCastException here.
        this.readerSdk = (ReaderSDKImpl) readerSDK;
        this.readerUi = (ReaderUIImpl) this.readerSdk.getReaderUI();
        this.resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.html.resources.HTMLResources");
        // From this point the event manager may call getMenuActions, so readerSdk, readerUi and
        // resources are assigned before it.
        this.readerSdk.getEventManager().addMenuInserter(this);
        try {
            // A missing native library is logged, not fatal; the plugin still loads.
            System.loadLibrary("renderersharedjni");
        } catch (UnsatisfiedLinkError e) {
            LOG.error("Could not load renderersharedjni native library - fonts updates won't take effect until HTML book is closed ", e);
        }
    }

    @Override
    protected void destroyContent() {
        // Unregisters the crop listener when content is torn down, so rotation no longer reaches
        // an action tied to that content.
        removeCropMarginListener();
    }

    private void removeCropMarginListener() {
        // Does nothing when no crop action exists yet. The field is cleared afterwards, so a
        // second call is a no-op.
        if (this.cropMarginAction != null) {
            ScreenRotationService screenRotationService = (ScreenRotationService) this.readerSdk.getService(ScreenRotationService.class);
            if (screenRotationService != null) {
                screenRotationService.removeRotationListener(this.cropMarginAction);
            }
            this.cropMarginAction = null;
        }
    }

    @Override
    protected void destroy() {
        // Undoes the registration made in initialize. The rotation listener is handled separately
        // by destroyContent.
        this.readerSdk.getEventManager().removeMenuInserter(this);
    }

    @Override
    public String getName() {
        return "HTMLPlugin";
    }

    @Override
    public ReaderAction[] getMenuActions(IReaderSessionContext iReaderSessionContext) {
        // With no open book, or a book that fails the checks below, the list stays empty and the
        // menu gets a zero-length array.
        Book book = this.readerSdk.getCurrentBook();
        ArrayList arrayList = new ArrayList();
        // Actions apply only to type 1 books with HTML content of content type 1.
        if (book != null && book.getType() == 1 && book.getContentInfo().hasHtml() && book.getContentInfo().getContentType() == 1) {
            // Animation and margin crop are offered only for reflowable books; fixed layout gets
            // only the refresh toggle.
            if (!book.getContentInfo().isFixedLayout()) {
                // New action objects are built on each menu request, so labels follow the current
                // settings.
                arrayList.add(createAnimateAction(this.resources.getString("animate.action.on")));
                // The label argument becomes the action's name key; the constructor then replaces
                // the visible label based on the current setting.
                arrayList.add(createCropMarginAction(this.resources.getString("crop.margin.on")));
            }
            arrayList.add(createRefreshAction(this.resources.getString("page.refresh.on")));
        }
        // A typed zero-length array lets toArray allocate a ReaderAction array of the right size.
        return (ReaderAction[]) arrayList.toArray(new ReaderAction[0]);
    }
}
