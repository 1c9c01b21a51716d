/*
 * Connects Author Profiles to the reader. It registers itself and the menu inserter with the SDK
 * registry, rebuilds the menu when a book is shown or its sidecar arrives, clears the menu when a
 * book closes, and opens the profiles dialog. Each dialog is given a HistoryAdapter whose restore
 * command reopens the dialog with saved state. tearDown undoes the setUp registrations in reverse
 * order.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.reader;

import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.booklet.reader.plugin.ap.AuthorProfilesPluginController;
import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.Sidecar;
import com.amazon.ebook.booklet.reader.plugin.ap.ui.AuthorProfilesDialog;
import com.amazon.ebook.booklet.reader.plugin.ap.util.SidecarUtil;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages the integration of Author Profiles with the Reader view
 */
public class AuthorProfilesReaderIntegrationController
    implements AuthorProfilesPluginController.ReaderPluginLifecycle, CloseBookHandler<Book>, ShownBookHandler<Book>
{
    private static final Log LOG = Log.tm("AuthorProfilesReaderIntegrationController");

    private final ReaderSDK sdk;

    private final HistoryAdapter historyAdapter;
    private final HistoryAdapter.RestoreCommand restoreCommand;

    private final AuthorProfileMenuInserter menuInserter;

    public AuthorProfilesReaderIntegrationController(ReaderSDK sdk) {
        this.sdk = sdk;
        // The restore command passes a null sidecar, so showDialog builds a fresh one for the
        // current book; the saved state map goes to the dialog unchanged.
        restoreCommand = new HistoryAdapter.RestoreCommand() {
            public void o(Map state) {
                if (Log.baL()) {
                    LOG.debug("Restoring Author Profiles");
                }
                // Record restore
                DeviceMetricsCapture.a("AP", "BookOpen", "Restore", null, false);

                // Restore dialog
                showDialog(null, state);
            }
        };
        // This one adapter is passed to every dialog the controller launches.
        historyAdapter = new HistoryAdapter(this.sdk, restoreCommand);

        menuInserter = new AuthorProfileMenuInserter();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setUp() {
        sdk.getRegistry().a(this);
        sdk.getRegistry().a(menuInserter);
        historyAdapter.register();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void tearDown() {
        historyAdapter.unregister();
        sdk.getRegistry().unregister(menuInserter);
        sdk.getRegistry().unregister(this);
    }

    public void onCloseBook(Book book, boolean config_change) {
        if (Log.baL()) {
            LOG.debug("Close book called");
        }
        // Drops the closed book's actions and returns the menu state to hidden.
        menuInserter.reset();
    }

    public void revalidateUi() {
        if (Log.baL()) {
            LOG.debug("Revalidating UI");
        }
        // Revalidates only while a book is open.
        if (sdk.getCurrentBook() != null) {
            // Revalidate
            menuInserter.revalidate(sdk, this);
        }
    }


    public void openProfiles() {
        showDialog(null, null);
    }

    public boolean openAuthor(String id) {
        // The Sidecar constructor throws IllegalArgumentException if no book is open.
        Sidecar sidecar = new Sidecar(sdk.getCurrentBook());

        // When SidecarUtil.hasAuthor rejects the id, nothing opens and false is returned.
        if (!SidecarUtil.hasAuthor(sidecar, id)) {
            return false;
        }

        Map state = new HashMap();
        state.put("authorAsin", id);

        // Passes the sidecar it already built, so showDialog does not create a second one.
        showDialog(sidecar, state);

        return true;
    }

    private void showDialog(Sidecar sidecar, Map state) {
        if (Log.baL()) {
            LOG.debug("Launching dialog with state: " + state);
        }

        // Null for openProfiles and for history restore; a new Sidecar is then built for the
        // current book.
        if (sidecar == null) {
            sidecar = new Sidecar(sdk.getCurrentBook());
        }

        AuthorProfilesDialog dialog = new AuthorProfilesDialog(sdk, historyAdapter, sidecar, state);
        dialog.postDialog();
    }

    public void onShownBook(Book book) {
        if (Log.baL()) {
            LOG.debug("Shown book called");
        }

        revalidateUi();
    }

    @Override
    public int getHandlerPriority() {
        return 200;
    }

    @Override
    public long getDelayMillis() {
        return 0l;
    }

    /**
     * Casts to Book, so any other IBook implementation would throw ClassCastException.
     */
    @Override
    public void b(IBook book, boolean b) {
        onCloseBook((Book)book, b);
    }

    @Override
    public void b(IBook book) {
        onShownBook((Book)book);
    }
}
