package com.amazon.ebook.booklet.reader.plugin.sa.plugin;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.GotoPositionHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderBookletStartingEvent;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderBookletStartingHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;

/**
 * A simple event handler that launches the Start Actions Dialog when the latest book has been opened.
 *
 * Does not launch the Start Actions Dialog when the Reader starts with a plugin.
 */
public class StartActionsBookEventHandler implements GotoPositionHandler, ReaderBookletStartingHandler,
        OpenBookHandler<Book>, ShownBookHandler<Book> {

    /** static context */
    private static final Log LOG = Log.getLogger("StartActionsBookEventHandler");

    /** stores reference to parent controller to make the calls */
    private final StartActionsPluginController pluginController;

    /** Whether we started Kindle with a plugin argument.  If so, don't launch Start Actions */
    private boolean startedWithPlugin = false;

    /**
     * Constructor for the Book Event Handler
     * @param controller - the parent plugin controller
     */
    public StartActionsBookEventHandler(StartActionsPluginController controller) {
        super();
        this.pluginController = controller;
    }

    /**
     * Priority of this handler.
     */
    @Override
    public int getPriority() {
        return 100;
    }

    /** The handler interface's name for handleGotoPosition. */
    public void onGotoPosition(Position position, int offset) {
        // This only delegates, so both handler names share the same no-op behaviour.
        handleGotoPosition(position, offset);
    }

    /**
     * The callback when a Kindle book has been opened.
     * @param newBook - book that just opened.
     * @param contentOpenedSuccess - Whether the content of the book has been successfully opened.
     */
    @Override
    public void openBook(final Book newBook, boolean contentOpenedSuccess) throws EventInvalidException {
        if (startedWithPlugin) {
            LOG.info("Book is starting with a plugin; will not launch Start Actions.");
            // The flag is one-shot. Clearing it here means only the first book opened after a
            // plugin start is skipped, and later opens reach the controller again.
            startedWithPlugin = false;
            return;
        }
        // The profiler covers only the controller call. If onBookOpened throws, dump is skipped.
        Profiler profiler = new Profiler("StartActions_Open_SRL");
        pluginController.onBookOpened(newBook);
        profiler.dump();
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.event.ReaderBookletStartingHandler#onBookletStarting(com.amazon.ebook.booklet.reader.sdk.event.ReaderBookletStartingEvent)
     */
    public void onBookletStarting(final ReaderBookletStartingEvent startingEvent) {
        // This overwrites the flag rather than setting it only when true, so every booklet start
        // also clears a flag left from an earlier start.
        startedWithPlugin = startingEvent.isStartedWithPlugin();
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.kindle.reader.commons.events.ShownBookHandler#notifyBookShown(java.lang.Object)
     */
    @Override
    public void notifyBookShown(final Book book) {
        // The controller work runs on a pool thread, not on the notifying thread. Unlike openBook,
        // this path ignores startedWithPlugin, so onBookShown runs even when the Reader started
        // with a plugin.
        ThreadPool.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                Profiler profiler = new Profiler("StartActions_Book_Shown");
                pluginController.onBookShown(book);
                profiler.dump();
            }
        }, "Start Actions Book Shown");
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.event.GotoPositionHandler#getMaxSamplingPeriod()
     */
    @Override
    public long getMaxSamplingPeriod() {
        return 0;
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.event.GotoPositionHandler#handleGotoPosition(com.amazon.ebook.booklet.reader.sdk.content.Position, int)
     */
    @Override
    public void handleGotoPosition(Position position, int offset) {
        // We don't actually want to do anything when a user goes to a position.
    }

}
