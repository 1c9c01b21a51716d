package com.amazon.ebook.booklet.reader.plugin.jit.handlers;

import com.amazon.ebook.booklet.reader.plugin.jit.tutorials.PageTurnOnBookOpenTutorial;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.jitt.JITTDisplayType;
import com.amazon.kindle.reader.commons.jitt.JITTProvider;
import com.amazon.kindle.reader.commons.jitt.JITTutorial;

import java.util.Objects;

import javax.swing.SwingUtilities;

/**
 * This class represents a handler for Just-In-Time Tutorials (JITT) that are checked when a book is opened.
 * It extends the abstract class {@link AbstractJITTHandler} which provides the base functionality for displaying
 * tutorials in a Just-In-Time Tutorial system.
 * This class implements the {@link OpenBookHandler} interface. When a book is opened,
 * this handler checks if any tutorials should be displayed.
 * It keeps track of the page turn action count and uses that value in combination with the predefined action gaps
 * to determine if a tutorial should be shown.
 * The tutorials are loaded from a list of predefined tutorials and any other registered tutorial that
 * has a display type of "NextPage".
 * The handler also has a method to deregister itself when no tutorials can be shown.
 */
public final class JITTOpenBookHandler extends AbstractJITTHandler implements OpenBookHandler {

    private static final Log LOG = Log.getLogger("JITTNextPageHandler");
    /**
     * This is the key under which the page-turn count is stored in JITTPermanentState.
     */
    private static final String pageTurnActionKey = "noOfPageTurnAction";

    /**
     * 5 is the default gap when reading the count, and 15 is the bound passed when incrementing
     * it.
     */
    private static final int initialActionGap = 5;
    private static final int initialMaximumActionGap = 15;

    public JITTOpenBookHandler(ReaderSDK sdk) {
        super(sdk, pageTurnActionKey, initialActionGap, initialMaximumActionGap);

    }
    /**
     * When a book is opened, this method checks if any tutorials should be
     * displayed.
     * <p>
     * It runs the tutorial display logic later on the Swing event dispatch thread.
     * The displayed tutorial, if any, is determined by the tutorials registered
     * with this handler and tutorials exposed via registered JITT providers.
     */
    @Override
    public void onOpenBook(IBook book, boolean isRestoredBook) throws EventInvalidException {

        // Only restored books with a non-null book trigger the check. Any other open returns
        // without doing anything.
        if (book != null && isRestoredBook) {
            // invokeLater returns at once. tryShowTutorial then runs later on the event dispatch
            // thread and takes the handler lock there.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Showing page turn jitt on book open");
                    }
                    tryShowTutorial();
                }
            });
        }
    }

    /**
     * Schedules a tutorial check on a separate thread.
     *
     * It uses a thread pool to run `tryShowTutorial`, which handles
     * the logic for determining if a tutorial should be displayed.
     */
    private void scheduleTutorialOnThread()
    {
        ThreadPool threadPool = ThreadPool.getInstance();
        Runnable command = new Runnable() {
            @Override
            public void run() {
                if (Log.isDebugEnabled()) {
                    LOG.debug("starting JIT tutorial inside runnable");
                }
                tryShowTutorial();
            }

        };
        threadPool.submit(command, showJITTThreadName);
    }


    /**
     * Overrides the loadTutorials method from the parent class to load tutorials
     * related to page turn actions.
     *
     * It clears any existing tutorials and then loads new ones based on the page
     * turn feature and any registered tutorial providers.
     *
     * The following tutorials are loaded:
     * <ul>
     * <li>A tutorial for the page turn feature when a book is opened.</li>
     * <li>Tutorials obtained from registered tutorial providers with the next page display type.</li>
     * </ul>
     *
     * This method is synchronized to ensure thread safety when modifying the
     * tutorials list.
     */
    @Override
    protected synchronized void loadTutorials() {
        // Clearing first makes a direct call rebuild the list instead of appending duplicates.
        // clearTutorials re-enters the same monitor.
        if (!tutorials.isEmpty()) {
            clearTutorials();
        }
        // The built-in tutorial is always present. Its final position is set by the sort in
        // getTutorials.
        tutorials.add(new PageTurnOnBookOpenTutorial(sdk));

        // Null providers and null tutorials are skipped. Comparing against the constant also drops
        // tutorials whose display type is null.
        sdk.getEventRegistry()
            .getJITTProviders()
            .stream()
            .filter(Objects::nonNull)
            .map(JITTProvider::getTutorial)
            .filter(Objects::nonNull)
            .filter(m -> (JITTDisplayType.JITT_DISPLAY_TYPE_NEXT_PAGE.equals(m.getDisplayType())))
            .forEachOrdered(tutorials::add);

    }


    /**
     * Deregisters the JITTOpenBookHandler.
     * <p>
     * This method is called when no tutorial is found to show, so that the handler
     * receives no further events.
     */
    @Override
    protected void deregisterHandler() {
        // This runs inside tryShowTutorial's lock, whenever no eligible tutorial was found.
        sdk.getEventRegistry().unregister(this);
    }

}
