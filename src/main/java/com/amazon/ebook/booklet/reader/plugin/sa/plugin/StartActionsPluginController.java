package com.amazon.ebook.booklet.reader.plugin.sa.plugin;

import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.SessionManager;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.util.FileUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.util.LocalStorageHelper;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;

import java.util.Map;

/**
 * The start actions plug-in, run alongside the end actions plug-in: it shows the "about this book"
 * dialog when a book with a start actions sidecar is first shown, and from the menu.
 */
public class StartActionsPluginController {
    private static final Log LOG = Log.getLogger("StartActionsPluginController");
    private static final String PLUGIN_NAME = "StartActions";
    private static final String SIDECAR_KIND = "data";
    /** Local storage key: the dialog was already shown on its own for this book. */
    private static final String AUTO_SHOWN_KEY = "startactions.auto.shown";

    private ReaderSDK readerSdk;
    private ResourceLoader resourceLoader;
    private SessionManager sessionManager;
    private HistoryAdapter historyAdapter;
    private StartActionsBookEventHandler bookEventHandler;
    private StartActionsBookDownloadHandler downloadHandler;
    private StartActionsMenuInserter menuInserter;
    private StartActionsDialogController dialogController;
    private Book currentBook;

    public void initialize(ReaderSDK sdk) {
        readerSdk = sdk;
        // The server flag is loaded before any handler is registered, so it is in place before the
        // first book event reaches this controller.
        StartActionsStateHelper.getInstance().loadServerFlag();
        resourceLoader = new ResourceLoader(sdk);
        sessionManager = new SessionManager(sdk);
        // A restored history entry reopens the dialog with its saved state. It opens as not from
        // the menu, and the auto-shown flag is left untouched.
        historyAdapter = new HistoryAdapter(sdk, new HistoryAdapter.RestoreCommand() {
            public void restore(Map state) {
                openDialog(false, state);
            }
        });
        historyAdapter.register();

        bookEventHandler = new StartActionsBookEventHandler(this);
        sdk.getRegistry().register(bookEventHandler);
        downloadHandler = new StartActionsBookDownloadHandler(this, sdk.getStateManager());
        sdk.getRegistry().register(downloadHandler);
        menuInserter = new StartActionsMenuInserter(this, sdk, resourceLoader);
        sdk.getRegistry().register(menuInserter);
    }

    public void unload() {
        // The dialog is closed even when initialize never ran, because closeDialog does not need
        // the SDK.
        closeDialog();
        // Before initialize, or after an earlier unload, nothing is registered, so a second unload
        // stops here.
        if (readerSdk == null) {
            return;
        }
        readerSdk.getRegistry().unregister(menuInserter);
        readerSdk.getRegistry().unregister(downloadHandler);
        readerSdk.getRegistry().unregister(bookEventHandler);
        historyAdapter.unregister();
        readerSdk = null;
        currentBook = null;
    }

    /** @return true if the book being read has a start actions sidecar and the feature is on */
    public boolean hasStartActions() {
        // The book from the last open or shown event takes precedence. The SDK's book is used only
        // before any such event.
        Book book = currentBook != null ? currentBook : (readerSdk == null ? null : readerSdk.getBook());
        return book != null && StartActionsStateHelper.getInstance().isSidecarEnabled()
                && new FileUtil().getSidecarFile(book, PLUGIN_NAME, SIDECAR_KIND) != null;
    }

    /** Opens the dialog from the menu. @return true if it was shown */
    public boolean launchFromMenu() {
        return openDialog(true, null);
    }

    public void onBookOpened(Book book) {
        // A dialog left from the previous book must not stay open over the new one.
        closeDialog();
        currentBook = book;
    }

    /** Shows the dialog on its own the first time a book with start actions is shown. */
    public void onBookShown(Book book) {
        currentBook = book;
        if (!hasStartActions()) {
            return;
        }
        // Storage is read only once the feature and sidecar checks pass.
        LocalStorageHelper storage = new LocalStorageHelper(PLUGIN_NAME, readerSdk);
        if (storage.getBoolean(AUTO_SHOWN_KEY)) {
            return;
        }
        // The flag is stored only when the dialog was actually shown, so a failed show is tried
        // again the next time the book is shown.
        if (openDialog(false, null)) {
            storage.put(AUTO_SHOWN_KEY, Boolean.TRUE.toString());
        }
    }

    /** A sidecar arrived after the book; shows it if it belongs to the book being read. */
    public void onSidecarDownloaded(String sidecarPath, String cdeType, String cdeKey, String contentVersion) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Sidecar " + sidecarPath + " for " + cdeKey + " " + cdeType + " v" + contentVersion);
        }
        // A sidecar counts only when its cdeKey equals the current book's ASIN. Sidecars for other
        // books, or arriving with no book or metadata, are ignored.
        if (currentBook != null && currentBook.getMetadata() != null
                && cdeKey != null && cdeKey.equals(currentBook.getMetadata().getASIN())) {
            // This goes through onBookShown so the feature check and the auto-shown flag still
            // apply, and the dialog opens at most once on its own.
            onBookShown(currentBook);
        }
    }

    /** The sidecar's response headers carry the server's start actions flag. */
    public void onSidecarDecompressed(String cdeKey, String cdeType, String path, Map headers) {
        StartActionsStateHelper.getInstance().parseHeader(headers);
    }

    private boolean openDialog(boolean fromMenu, Map params) {
        if (readerSdk == null) {
            return false;
        }
        // Any open dialog is closed first, so at most one dialog controller exists at a time.
        closeDialog();
        dialogController = new StartActionsDialogController(readerSdk, historyAdapter, sessionManager, fromMenu);
        // Params come only from a history restore and relaunch the saved state. Otherwise this is
        // a fresh show.
        return params == null ? dialogController.show() : dialogController.launchWithParams(params);
    }

    private void closeDialog() {
        if (dialogController != null) {
            if (dialogController.isShowing()) {
                dialogController.closeDialog(true);
            }
            // The controller is dropped even when it is not showing, so the next open always
            // builds a new one.
            dialogController = null;
        }
    }
}
