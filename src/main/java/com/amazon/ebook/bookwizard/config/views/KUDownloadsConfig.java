/*
 * Builds the Kindle Unlimited book-selection step of the wizard. The screen has a header with back
 * and exit actions, a description area, and a scrolling panel of books whose covers load as the
 * user scrolls. createPanels first shows either a list cached in UserInteractedData or placeholder
 * books, then starts a pool-thread fetch whose result is swapped, on the UI thread, into the
 * panel, the next action and the cover controller. Selection changes recount the selected books to
 * update the header text and the borrow-limit check. createButtons wraps whatever nextAction the
 * last createPanels call set.
 */
package com.amazon.ebook.bookwizard.config.views;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.BWServiceAdapter;
import com.amazon.ebook.bookwizard.action.DownloadsNextAction;
import com.amazon.ebook.bookwizard.controller.CoverImageDownloadController;
import com.amazon.ebook.bookwizard.data.CoverRendererInfo;
import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.model.LoadingBWBook;
import com.amazon.ebook.bookwizard.renderer.ScaledCoverRenderer;
import com.amazon.ebook.bookwizard.servicewrapper.BookWizardServiceConnectionException;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.util.ErrorUtils;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.bookwizard.util.ViewUtil;
import com.amazon.ebook.bookwizard.view.BWHeaderPanel;
import com.amazon.ebook.bookwizard.view.KUDownloadsPanel;
import com.amazon.ebook.bookwizard.view.WidgetizedKULogoPanel;
import com.amazon.ebook.bookwizard.view.WidgetizedPanel;
import com.amazon.ebook.bookwizard.view.WidgetizedTextArea;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.content.view.renderer.CoverRenderer;
import com.amazon.kindle.control.controller.PanelController;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * Singleton config for the "kudownloads" view. The fields books, eligibleCount, booksFetched and
 * the panel references are rebuilt by each createPanels call and shared with the later callbacks.
 */
public class KUDownloadsConfig extends AbstractDownloadConfig
{

    /** logger used by this class */
    private static final Log LOG = Log.getLogger("BookWizard:KUDownloadsConfig");

    /** public key to use to get this config */
    public static final String KEY = "kudownloads";

    /** The name of the thread in which we fetch the KU books */
    private static final String FETCH_THREAD_NAME = "fetchKUBooksThread";

    /** The name of the operation reported when fetching KU books fails */
    private static final String FETCH_ERROR_METRIC = "FetchRecommendedBooks";
    
    /**
     * Cap on selected books: the header shows MAX_SUGGESTIONS minus eligibleCount as the number
     * left, and checkBorrowLimit fires once eligibleCount reaches it.
     */
    private static final int MAX_SUGGESTIONS = 10;

    /**
     * Set to true when books come from user data or a fetch succeeds, and to false on any fetch
     * error. It is written from the pool thread and the UI thread and read by needsFetch().
     */
    private volatile boolean booksFetched = false;

    /**
     * Recreated on every createPanels call and registered as an adjustment listener on the new
     * scroll bar, so covers are loaded as the list scrolls.
     */
    private CoverImageDownloadController coverImageController;

    /**
     * Number of selected books in the current list, set by countEligible. It is reset to 0 when
     * the list is rebuilt or replaced by fetched books.
     */
    private int eligibleCount;

    /**
     * Target of the back action, which switches to the genre step.
     */
    private static final SwitchViewMetadata viewMetadata = new SwitchViewMetadata(GenreConfig.getInstance(), false);
    
    /**
     * Number of placeholder books shown while the real list is being fetched.
     */
    private static final int FETCH_COUNT = 12;

    /** The metric info to be used for this view */
    private static final MetricInfo metricInfo = new MetricInfo(
        "BookWizardKuBooksScreen",
        "BookWizardGenreScreen",
        "BookWizardKUDownloadsBackAction",
        "LaunchBookWizardGenreScreenByBackAction");

    /** the ID of the view */
    private static final int VIEW_ID = 3;

    /** the description text area of the header */
    private WidgetizedTextArea descriptionArea;

    /**
     * Replaced on the UI thread once the fetch thread has the real books, so it must not be cached
     * across a fetch.
     */
    private List books;

    /**
     * Panel that displays books. The fetch callback pushes the fetched list into it through
     * updateBooks.
     */
    private KUDownloadsPanel downloadsPanel;

    private static class SingletonHolder
    {
        /**
         * Built on the first getInstance call, because the holder class is only initialised when
         * it is first referenced.
         */
        private static final KUDownloadsConfig INSTANCE = new KUDownloadsConfig();
    }

    public static KUDownloadsConfig getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    private KUDownloadsConfig()
    {
        super(KEY);
    }

    /**
     * Built lazily on the first call, with its size read from the KU downloads bundle; later calls
     * return the same renderer.
     */
    protected CoverRenderer getCoverRenderer()
    {
        if (coverRenderer == null)
        {
            final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.KUDownloadsResources");
            final Dimension dim = (Dimension) bundle.getObject("coverImage.dim");
            coverRenderer = createCoverRenderer(dim, true, 1);
        }
        return coverRenderer;
    }

    /**
     * Calls getCoverRenderer so that the renderer exists before it is wrapped; the info object is
     * also cached after the first call.
     */
    public CoverRendererInfo getCoverRendererInfo()
    {
        if (coverRendererInfo == null)
        {
            coverRendererInfo = new CoverRendererInfo(getRendererId(), getCoverRenderer(), ScaledCoverRenderer.DEFAULT_MODE);
        }
        return coverRendererInfo;
    }

    /**
     * Builds the header panel and the main panel in that order and decides, from fetchBooks,
     * whether a network fetch is needed. Each call replaces descriptionArea, books,
     * downloadsPanel, scrollPane and coverImageController.
     */
    @Override
    public List createPanels(final PanelController pc, final String style)

    {
        // Cleared first so that only fetchBooks, a few lines below, can mark the list as already
        // present; otherwise a flag left over from an earlier visit would skip the fetch.
        booksFetched = false;
        eligibleCount = 0;

        final List result = new ArrayList();

        final AbstractAction backAction = getBackAction();
        // The anonymous subclass only supplies the step text from the KU downloads bundle.
        final BWHeaderPanel header = new BWHeaderPanel(backAction, ActionUtil.createExitAction("BookWizardKuBooksScreen"))
        {

            @Override
            protected String getStepText()
            {
                return ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.KUDownloadsResources")
                .getString("downloads.step.text");
            }
        };

        result.add(header);

        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.KUDownloadsResources");

        final List widgets = new ArrayList();

        final JPanel headerPanel = new JPanel();
        headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.Y_AXIS));
        headerPanel.setBorder(BorderFactory.createEmptyBorder());

        // The vertical struts and the description sizes all come from bundle entries, so spacing
        // is tuned there and not in code.
        headerPanel.add(Box.createVerticalStrut(((Integer) bundle.getObject("downloads.header.padding")).intValue()));
        headerPanel.add(new WidgetizedKULogoPanel());
        headerPanel.add(Box.createVerticalStrut(((Integer) bundle.getObject("downloads.kindleunlimited.padding.bottom"))
           .intValue()));

        descriptionArea = new WidgetizedTextArea(bundle.getString("downloads.description.text"));
        descriptionArea.setBorder((EmptyBorder) bundle.getObject("downloads.header.description.text.border"));
        descriptionArea.setMinimumSize((Dimension) bundle.getObject("downloads.header.description.text.dim"));
        descriptionArea.setPreferredSize((Dimension) bundle.getObject("downloads.header.description.text.dim"));
        headerPanel.add(descriptionArea);
        widgets.add(descriptionArea);

        // Either the cached list, which sets booksFetched to true, or FETCH_COUNT placeholders.
        // This must run before the booksFetched check below.
        books = fetchBooks();

        downloadsPanel = new KUDownloadsPanel(books, pc);
        widgets.add(downloadsPanel);

        scrollPane = createScrollPane(downloadsPanel);
        scrollPane.getVerticalScrollBar().setPreferredSize((Dimension) bundle.getObject("downloads.vertical.scrollbar.dimensions"));
        widgets.add(scrollPane);

        // Detaches the previous controller before a new one is attached.
        if (coverImageController != null)
        {
            scrollPane.getVerticalScrollBar().removeAdjustmentListener(coverImageController);
        }

        // The new controller is bound to the table of the new panel, so covers are looked up in
        // the current rows.
        coverImageController = new CoverImageDownloadController(scrollPane, downloadsPanel.getContentTable(), 4);
        scrollPane.getVerticalScrollBar().addAdjustmentListener(coverImageController);

        // Routes the root container's gestures to the scroll bar's actions, so that gestures
        // scroll the book list.
        BookWizardBooklet.getInstance().getRootContainer().setGestureActionMap(scrollPane.getVerticalScrollBar().getActionMap());

        headerPanel.add(scrollPane);

        JPanel mainPanel = new WidgetizedPanel(headerPanel, widgets);
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.setPreferredSize((Dimension) bundle.getObject("downloads.mainPanel.dimensions"));

        result.add(mainPanel);

        // Holds the placeholder list for now. The fetch thread later posts setBooks with the real
        // list to the UI thread.
        nextAction = new DownloadsNextAction(books, Collections.EMPTY_LIST, 1);

        // With a cached list only the covers need loading. Otherwise the covers are loaded on the
        // UI thread after the fetched books replace the placeholders.
        if (!booksFetched)
        {
            // Placeholders are on screen, so the real list is requested using the user's earlier
            // selections.
            fetchKuBooks(UserInteractedData.getInstance().getUserSelections());
        }
        else
        {
            // Cached books are already real, so only their covers still need loading.
            coverImageController.loadNextCovers();
        }

        // Accessibility metadata is only attached when a controller is supplied; a null pc still
        // gets its panels.
        if (pc != null)
        {
            AccessibleUtils.addAccessDataEntry(pc.getComponent(), "accessible", Boolean.TRUE);
            AccessibleUtils.addAccessDataEntry(pc.getComponent(), "aria-role", "view-metadata");
            AccessibleUtils.addAccessDataEntry(pc.getComponent(), "view-page-id", new Integer(getViewId()));
        }
        return result;
    }

    /**
     * Fetch books from cache if present in UserInteracted Data otherwise
     * returns LoadingBWBooks.
     * 
     * @return the list of books to be shown accordingly.
     */
    private List fetchBooks()
    {
        // Cached books are used only once: the cache is cleared, so the next createPanels call
        // after this shows placeholders and fetches again.
        final List kuBooksList = UserInteractedData.getInstance().getKuBooks();

        if (kuBooksList != null && !kuBooksList.isEmpty())
        {
            LOG.info("Ku Books already fetched from user data");
            UserInteractedData.getInstance().clearKuBooks();
            booksFetched = true;
            return kuBooksList;
        }

        // An empty or null cache leaves booksFetched false, which makes createPanels start a
        // fetch.
        return LoadingBWBook.createPlaceholders(FETCH_COUNT);
    }

    /**
     * Sets the suggestions header message as per the number of books remaining
     * to be suggested.
     */
    public void updateSuggestionsHeader()
    {
        // Example: with MAX_SUGGESTIONS 10 and three books selected, the header is formatted with
        // 7. descriptionArea must already exist, so createPanels has to have run first.
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.KUDownloadsResources");
        final String text = MessageFormat.format(bundle.getString( "downloads.ku.suggestions.header"), new Object[] {
            new Integer(MAX_SUGGESTIONS - eligibleCount)
        });
        descriptionArea.setText(text);
    }

    /**
     * Fetches the KU books from bookwizard.
     * 
     * @param header
     *            the user selections sent with the request
     */
    public void fetchKuBooks(final List header)
    {
        // The network call runs on the shared thread pool under FETCH_THREAD_NAME, so that
        // createPanels returns at once with the placeholders.
        ThreadPool.getInstance().submit(new Runnable()
        {
            public void run()
            {
                try
                {
                    LOG.info("Trying to fetch KU books");

                    // The reference to the placeholder list is swapped on the UI thread below. Any
                    // selection count taken from the placeholders becomes stale, hence the reset.
                    final List fetched = BWServiceAdapter.getKuBooks(header);
                    
                    // The debug check avoids walking the whole list when debug logging is off.
                    if (Log.isDebugEnabled())
                    {
                        LOG.debug("logging the ku books");
                        LogUtil.logBooks(LOG, fetched);
                    }

                    // Swing components and the shared fields are only updated on the event thread,
                    // after the network call has returned.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            // Order matters: the panel must hold the new rows before
                            // collectDownloadableCells reads its table, and booksFetched is set
                            // last, after everything else is in place.
                            books = fetched;
                            downloadsPanel.updateBooks(books);
                            nextAction.setBooks(books);

                            // Selections counted on the placeholders no longer apply to the new
                            // list.
                            eligibleCount = 0;

                            // Re-scans the table because the cells captured when the controller
                            // was built belonged to the placeholders.
                            coverImageController.collectDownloadableCells(downloadsPanel.getContentTable());
                            coverImageController.loadNextCovers();
                            booksFetched = true;
                        }
                    });
                }//CHECKSTYLE:OFF
                catch (InterruptedException e)
                {
                    // Every failure path runs on the pool thread, leaves the placeholders on
                    // screen and sets booksFetched to false, so needsFetch reports true.
                    LOG.warning("network call to getting ku books got interrupted", e); //$NON-NLS-1$
                    ErrorUtils.showUnexpectedError("BookWizardRecommendationsScreen", FETCH_ERROR_METRIC);
                    booksFetched = false;
                }
                catch (ExecutionException e)
                {
                    LOG.warning("network call to getting ku books got unexpected error", e); //$NON-NLS-1$
                    ErrorUtils.showUnexpectedError("BookWizardRecommendationsScreen", FETCH_ERROR_METRIC);
                    booksFetched = false;
                }
                catch (TimeoutException e)
                {
                    LOG.warning("network call to getting ku books got timed out", e); //$NON-NLS-1$
                    // Timeouts and connection failures show the short network error, while
                    // interruptions, execution errors and any other exception show the
                    // unexpected-error message.
                    ErrorUtils.showShortNetworkError("BookWizardRecommendationsScreen", FETCH_ERROR_METRIC);
                    booksFetched = false;
                }
                catch (BookWizardServiceConnectionException e)
                {
                    LOG.error("unable to connect to the network while getting ku books", e); //$NON-NLS-1$
                    ErrorUtils.showShortNetworkError("BookWizardRecommendationsScreen", FETCH_ERROR_METRIC);
                    booksFetched = false;
                }
                catch (Exception e)
                {
                    LOG.error("Error occurred in getting ku books", e); //$NON-NLS-1$
                    ErrorUtils.showUnexpectedError("BookWizardRecommendationsScreen", FETCH_ERROR_METRIC);
                    booksFetched = false;
                }
                //CHECKSTYLE:ON
            }

        }, FETCH_THREAD_NAME);
    }

    /**
     * True until a cached list has been taken or a fetch has been applied on the UI thread, and
     * true again after any fetch error.
     */
    public boolean needsFetch()
    {
        return !booksFetched;
    }

    /**
     * The button wraps the nextAction that createPanels set, and its text comes from the KU
     * downloads bundle.
     */
    public List createButtons(final PanelController pc, final String style)
    {
        final List result = new ArrayList();

        nextButton = ViewUtil.createButton(nextAction);

        nextButton.setText(ResourceBundle.getBundle(
                "com.amazon.ebook.bookwizard.resources.KUDownloadsResources").getString(
                "downloadsNextAction.button.text"));

        result.add(nextButton);

        return result;
    }

    /**
     * Recounts selections in the list currently shown and refreshes the header, so both stay in
     * step after every change.
     */
    public void refreshEligibleCount()
    {
        eligibleCount = countEligible(books);
        updateSuggestionsHeader();
    }

    /**
     * Checks if the max borrowable limit has been reached or not.
     * @return true if limit is reached otherwise false
     */
    public boolean checkBorrowLimit()
    {
        // Uses >= so that the dialog appears at exactly MAX_SUGGESTIONS selected, for example 10
        // of 10, and also above it.
        if (eligibleCount >= MAX_SUGGESTIONS)
        {
            showBorrowLimitDialog();
            return true;
        }
        return false;
    }

    /**
     * Selection hook for the view; it recounts the selections and updates the header text.
     */
    public void onSelectionChanged() { refreshEligibleCount(); }

    /** True (after telling the user) when no more books may be selected. */
    public boolean isLimitReached() { return checkBorrowLimit(); }

    /**
     * Returns 0 for a null or empty list. Every element is cast to BWBook, so the list must only
     * hold BWBook instances or a ClassCastException is thrown.
     */
    private int countEligible(List downloads)
    {
        int count = 0;

        if (downloads == null || downloads.isEmpty())
        {
            return count;
        }

        for (Iterator iterator = downloads.iterator(); iterator.hasNext();)
        {
            BWBook b = (BWBook) iterator.next();
            if (b.isSelected())
            {
                count++;
            }
        }

        return count;
    }

    /**
     * The reading-stream open and close events bracket the showDialog call, and both use the same
     * dialog name.
     */
    private void showBorrowLimitDialog()
    {
        final ResourceBundle bundle = ResourceBundle
                .getBundle("com.amazon.ebook.bookwizard.resources.KUDownloadsResources");
        ReadingStreams.onDialogOpened("BookWizardBorrowLimitReachedWarningDialog");
        ConfirmationDialog.showDialog(BookWizardBooklet.getInstance().getName(),
                bundle.getString( "downloads.ConfirmationDialog.message"),
                bundle.getString("downloads.ConfirmationDialog.title"),
                0);
        ReadingStreams.onDialogClosed("BookWizardBorrowLimitReachedWarningDialog");

    }

    /**
     * Created once and reused; the action ignores its event and always returns to the genre step.
     */
    private AbstractAction getBackAction()
    {
        if (backAction == null)
        {
            backAction = new AbstractAction()
            {

                public void actionPerformed(final ActionEvent e)
                {
                    // The profiler times the whole back transition and dumps its result after the
                    // switch.
                    final Profiler profiler = new Profiler("KUDownloadsViewBackAction", LogUtil.PERF_LOG);
                    ReadingStreams.recordAction("BookWizardKuBooksScreen", "BackClicked");
                    // The booklet is prepared before switchView performs the switch.
                    BookWizardBooklet.getInstance().prepareViewSwitch();
                    ActionUtil.switchView(viewMetadata, metricInfo);
                    profiler.dump();
                }
    
            };
        }
        return backAction;
    }
    
    @Override
    public int getViewId()
    {
        return VIEW_ID;
    }
}
