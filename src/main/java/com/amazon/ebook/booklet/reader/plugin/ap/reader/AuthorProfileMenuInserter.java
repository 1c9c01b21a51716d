/*
 * Holds the menu actions that c and b return, and rebuilds them from the book's state. validate
 * asks UiConfigRules for a hidden, disabled or enabled state. Unless the state is hidden, it
 * builds one AuthorProfilesAction whose title switches to the multi-author form when the loaded
 * sidecar lists more than one author. revalidate reruns validate for the current book and asks the
 * SDK registry to refresh only when the state changed. reset returns to the hidden state with no
 * actions.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.reader;

import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.Sidecar;
import com.amazon.ebook.booklet.reader.plugin.ap.ui.ResourceLoader;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;

import java.awt.event.ActionEvent;

/**
 * Inserts the menu items
 */
public class AuthorProfileMenuInserter implements MenuInserter<ReaderAction> {

    private static final Log LOG = Log.tm("AuthorProfileMenuInserter");

    private static final ReaderAction[] NO_ACTIONS = new ReaderAction[0];

    /**
     * Never null: NO_ACTIONS while hidden, otherwise a new one-element array that validate builds
     * each time.
     */
    private ReaderAction[] actions = NO_ACTIONS;

    /**
     * Last state computed by validate; revalidate compares against it to decide whether a menu
     * refresh is needed.
     */
    private transient int menuState = UiConfigRules.STATE_HIDDEN;

    private static final String ACTION_ID = "Author_Action";

    public ReaderAction[] c(IReaderSessionContext context) {
        return actions;
    }

    private void triggerMenuUpdate(final ReaderSDK sdk) {
        // Force the menu to refresh
        if (Log.baL()) {
            LOG.debug("Triggering menu update");
        }
        // The registry refresh is queued through sdk.invokeLater, so it runs later and not inside
        // the revalidate call.
        sdk.invokeLater(new Runnable() {
            @Override
            public void run() {
                sdk.getRegistry().Bj();
            }
        });
    }

    public void validate(final Book book, final AuthorProfilesReaderIntegrationController controller, final ReaderSDK sdk) {
        // A null book, or one without metadata, yields STATE_HIDDEN, which leads to NO_ACTIONS
        // below.
        menuState = UiConfigRules.getState(book);
        if (menuState != UiConfigRules.STATE_HIDDEN) {
            ResourceLoader loader = new ResourceLoader(FrameworkUtil.isPortrait(sdk));

            // The single-author title is the default and stays in place if the sidecar cannot be
            // read.
            String title = loader.getMenuActionTitle();
            try {
                // A second Sidecar is built and loaded here, separate from the one UiConfigRules
                // loaded for the state.
                Sidecar sidecar = new Sidecar(book);
                sidecar.load();

                // The count is taken after load has removed authors without a biography; for
                // example, three listed authors of whom two have biographies give 2 and the
                // multi-author title.
                if (sidecar.getAuthors().size() > 1) {
                    title = loader.getMenuActionTitleMulti();
                }
            } catch (Exception e) {
                // Any failure, including a missing file, a wrong ASIN or a null author list, is
                // only logged, and the action is still built with the default title.
                LOG.error("Unable to read sidecar.", e);
            }
            AuthorProfilesAction action = new AuthorProfilesAction(title, controller);

            // STATE_DISABLED means the sidecar loaded but has no author with a biography; the item
            // is then shown but not enabled.
            if (menuState == UiConfigRules.STATE_DISABLED) {
                action.setEnabled(false);
            }
            actions = new ReaderAction[] { action };
        } else {
            actions = NO_ACTIONS;
        }
        if (Log.baL()) {
            LOG.debug("Current menu button state: " + menuState);
        }
    }

    public void reset() {
        if (Log.baL()) {
            LOG.debug("Resetting menu options");
        }
        menuState = UiConfigRules.STATE_HIDDEN;
        actions = NO_ACTIONS;
    }

    public void revalidate(final ReaderSDK sdk, final AuthorProfilesReaderIntegrationController controller) {
        if (Log.baL()) {
            LOG.debug("Revalidating menu options");
        }

        // Captured before validate overwrites menuState.
        int oldMenuState = menuState;

        // Recompute the values
        validate(sdk.getCurrentBook(), controller, sdk);

        // Only a state change triggers a refresh, so a title change between single and
        // multi-author forms under the same state does not.
        if (menuState != oldMenuState) {
            // Force the menu to refresh
            triggerMenuUpdate(sdk);
        }
    }

    public AbstractReaderAction[] b(IReaderSessionContext context) {
        return c(context);
    }

    /**
     * The author profiles action
     */
    public static class AuthorProfilesAction extends ReaderAction {
        private static final int PRIORITY = 150;
        private final AuthorProfilesReaderIntegrationController controller;

        public AuthorProfilesAction(String title, AuthorProfilesReaderIntegrationController controller) {
            super(title);

            this.controller = controller;

            putValue("lab126TestID", ACTION_ID);
            putValue("accessibility_property", AccessibilityData.getDefault());
        }

        public void actionPerformed(final ActionEvent event) {
            // Records a menu-open metric, then opens the dialog with no preselected author and no
            // saved state.
            DeviceMetricsCapture.a("AP", "Menu", "Open", null, false);
            controller.openProfiles();
        }

        public int getPriority() {
            return PRIORITY;
        }

        public int getType() {
            return 2;
        }
    }
}
