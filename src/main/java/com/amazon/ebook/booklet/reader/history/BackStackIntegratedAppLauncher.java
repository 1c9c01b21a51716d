package com.amazon.ebook.booklet.reader.history;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import javax.swing.Action;

/**
 * A command processor that can safely run commands that open a different view than the reader and reopening the with
 * intelligent back button restoration
 *
 */
public class BackStackIntegratedAppLauncher {
    private final ReaderSDK sdk;
    private final HistoryAdapter historyAdapter;
    private final Action backAction;
    private final CloseBookListener closeHandler;

    /**
     * Create all objects required to run one or more commands and reopening the reader
     *
     * @param sdk
     *            the reader SDK, in order to save the history state and listen for a close book event
     * @param historyAdapter
     *            the history adapter, to save the state
     * @param backAction
     *            the command that the history stack will execute to clear the pushed history state
     */
    public BackStackIntegratedAppLauncher(ReaderSDK sdk, HistoryAdapter historyAdapter, Action backAction) {
        // A single listener instance is kept so the same object can be unregistered and registered
        // again.
        closeHandler = new CloseBookListener();
        this.sdk = sdk;
        this.historyAdapter = historyAdapter;
        this.backAction = backAction;
    }

    // only accessible within this class
    private static abstract class AppCommand {
        // Commands override execute, Gk or launch; each calls the next.
        public void execute() {
            Gk();
        }

        public void Gk() {
            launch();
        }

        public void launch() {
        }
    }


    /**
     * This is just a marker class to say this is an internal command execution
     *
     */
    public abstract static class InternalAppCommand extends AppCommand {

    }

    /**
     * This is just a marker class to say this is going to open an external command
     *
     */
    public static abstract class ExternalAppCommand extends AppCommand {

    }

    /**
     * Run the given command and re-open the reader, rewinding the history stack
     *
     * @param command
     *            the command to run, may not be null
     */
    public void runInternal(InternalAppCommand command) {
        // to clear lower history components
        backAction.actionPerformed(null);

        // The back action has already cleared the lower history entries. The state pushed by
        // saveState afterwards is therefore the one the reader reopens to.
        command.execute();

        // now reopen the reading app
        historyAdapter.saveState();
    }

    /**
     * Run the given command and re-open the reader, rewinding the history stack
     *
     * @param command
     *            the command to run, may not be null
     */
    public void runExternal(ExternalAppCommand command) {
        registerCloseHandler();
        // The listener is registered before the command runs, so a book close caused by the
        // command is seen.
        command.execute();
    }

    public void a(ExternalAppCommand command) { runExternal(command); }

    public void launch(ExternalAppCommand command) { runExternal(command); }

    public void launchInternal(InternalAppCommand command) { runInternal(command); }

    public void launchExternal(ExternalAppCommand command) { runExternal(command); }

    /**
     * Register the close handler
     */
    private void registerCloseHandler() {
        // Unregistering first keeps repeated runExternal calls from leaving more than one
        // registration of this listener.
        sdk.getEventRegistry().unregister(closeHandler);
        sdk.getEventRegistry().register(closeHandler);
    }

    /**
     * Visible for testing only
     *
     * @return the close book listener, used to get call back so we know the reader is gone
     */
    CloseBookHandler getCloseHandler() {
        return closeHandler;
    }

    /**
     * This handler will run if another application opens and reopens the reader
     *
     */
    private class CloseBookListener implements CloseBookHandler<Book> {
        /**
         * The pause flag is not used; every close is handled the same way.
         */
        public void onBookClosed(Book e, boolean pause) {
            // State is pushed first and the back action runs after it. The unregistration in
            // finally runs even if either step throws, and is deferred to a later event-queue turn
            // rather than done inside this callback.
            try {
                // this will try and grab the state from the now-dead reader, or the restore command
                // from the history adapter, so that when the reader is reopened it returns to the same place
                historyAdapter.saveState();

                // pop any command that is put back on the stack
                backAction.actionPerformed(null);
            } finally {
                // unsubscribe after this transaction has finished
                sdk.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        sdk.getEventRegistry().unregister(closeHandler);
                    }
                });
            }
        }

        public void handleBookClosed(IBook book, boolean pause) {
            // The book is assumed to be a Book; anything else throws ClassCastException.
            onBookClosed((Book) book, pause);
        }
    }
}
