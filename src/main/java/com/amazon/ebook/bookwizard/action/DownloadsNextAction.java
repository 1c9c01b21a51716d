package com.amazon.ebook.bookwizard.action;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.agui.swing.KDialog;
import com.amazon.agui.swing.ProgressSpinner;
import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.CoverImageDownloader;
import com.amazon.ebook.bookwizard.config.views.ActivateConfig;
import com.amazon.ebook.bookwizard.config.views.ProgressBar;
import com.amazon.ebook.bookwizard.controller.ViewResolverFactory;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.metric.DeviceMetricsCapture;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.servicewrapper.KUBookBorrowRequest;
import com.amazon.ebook.bookwizard.servicewrapper.KindleUnlimitedServiceException;
import com.amazon.ebook.bookwizard.util.BWUtil;
import com.amazon.ebook.bookwizard.util.ErrorUtils;
import com.amazon.ebook.bookwizard.util.FileUtil;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.apps.util.DemoUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.control.controller.ViewController;
import com.amazon.kindle.control.util.ActionUtils;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.grok.GrokService;
import com.amazon.kindle.restricted.webservices.grok.impl.GrokServiceImpl;
import com.amazon.kindle.restricted.webservices.oneclick.OneClickPurchaseService;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcTarget;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * Each instance serves one screen, and its mode is fixed at construction; the sample lists can be
 * replaced later through the setters, and filtering replaces them with the marked subset.
 */
public class DownloadsNextAction extends AbstractAction {

    private static final Log LOG = Log.getLogger("BookWizard:DownloadsNextAction");
    /**
     * Debug message template with one "ASIN" argument, logged once for each book in the sample and
     * borrow loops.
     */
    private static final LogMessage ASIN_LOG_MESSAGE = new LogMessage("ASIN to download samples", new String[]{"ASIN"});
    private static final String SAMPLES_THREAD_NAME = "DOWNLOAD_BOOKWIZARD_SAMPLES";
    private static final String BOOKS_THREAD_NAME = "DOWNLOAD_BOOKWIZARD_BOOKS";
    private static final String ENSURE_CONNECTION_THREAD_NAME = "DownloadsNextActionEnsureConnectionThread";
    private static final String GROK_THREAD_NAME = "SEND_DATA_GROK_SERVICE";
    private static final int DEFAULT_KEY = 0;

    private final static String SOURCE_NAME = "DownloadsNextAction";

    /**
     * LIPC target that receives each to-do item as a JSON string set on HANDLE_TODO_PROPERTY.
     */
    private static final String LIPC_TODO_TARGET = "com.torvolor.todo.kaf";
    private static final String HANDLE_TODO_PROPERTY = "handleToDoItem";
    /**
     * Public so other classes can force the same archive sync; syncArchive sets this property to 1
     * on LIPC_ARCHIVE_TARGET.
     */
    public static final String FORCE_ARCHIVE_SYNC_PROPERTY = "forceArchiveSync";
    public static final String LIPC_ARCHIVE_TARGET = "com.torvolor.archive";

    /**
     * Window id returned by the progress dialog's getWindowId override.
     */
    private static final String PROGRESS_DIALOG_ID = "BWProgressDialog";
    private static final int SPINNER_RING_SIZE = 200;
    private static final String SPINNER_NAME = "ProgressSpinner";

    /**
     * Values for key; any other value makes dispatchDone return without doing anything.
     */
    public static final int MODE_RECOMMENDATIONS = 0;
    public static final int MODE_KU_BOOKS = 1;

    /** List of recommended sample books. */
    private List recommendedSamples;

    /** List of sample books marked as 'want to read'. */
    private List wantToReadSamples;

    /**
     * Mode chosen at construction and read both in dispatchDone and on the Grok worker thread to
     * decide which data is sent.
     */
    private final int key;

    private ProgressBar progressBar;

    /**
     * Created by showProgressDialog only when at least one KU book is marked, and closed from the
     * borrow worker thread; it stays null in the recommendations flow.
     */
    private KDialog progressDialog;

    /**
     * Started in createSpinner and stopped by the borrow worker before the dialog closes.
     */
    private ProgressSpinner progressSpinner;

    /**
     * The lists are stored by reference, not copied; in KU mode recommendedSamples holds the KU
     * books and wantToReadSamples is never read.
     */
    public DownloadsNextAction(List recommendedSamples, List wantToReadSamples, int key) {
        this.recommendedSamples = recommendedSamples;
        this.wantToReadSamples = wantToReadSamples;
        this.key = key;
    }

    /**
     * this function filters unmarked books
     */
    private List filterMarkedBooks(List books) {
        // A null or empty input yields the shared immutable empty list, so callers must not add to
        // the result.
        if (books == null || books.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        // Keeps input order; for example, books [A marked, B unmarked, C marked] give [A, C].
        List markedBooks = new ArrayList();
        for (Iterator iterator = books.iterator(); iterator.hasNext();) {
            BWBook book = (BWBook) iterator.next();
            if (book.isMarkedForDownload()) {
                markedBooks.add(book);
            }
        }
        return markedBooks;
    }

    /**
     * Replaces the list that both flows read, so a call made after a flow has started does not
     * change the list that flow is already using.
     */
    public void setRecommendations(List recommendations) {
        if (Log.isDebugEnabled()) {
            LOG.debug("updating recommendation books from background thread");
        }
        recommendedSamples = recommendations;
    }

    /**
     * Same effect as setRecommendations; kept as a separate entry point for callers.
     */
    public void updateRecommendations(List recommendations) { setRecommendations(recommendations); }

    /**
     * In KU mode this is how the KU book list reaches the action, because handleKuBooksDone reads
     * recommendedSamples.
     */
    public void setBooks(List books) { setRecommendations(books); }

    /**
     * Entry point from the wizard's button. When already connected, the flow runs on the calling
     * thread; otherwise it runs on a pool thread once ensureConnection succeeds, so the flow
     * methods must tolerate both threads.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        Profiler profiler = new Profiler(SOURCE_NAME, LogUtil.PERF_LOG);
        if (CommunicationUtils2.isConnected(true, true)) {
            if (Log.isDebugEnabled()) {
                LOG.debug("connected to network");
            }
            dispatchDone();
        } else {
            // Waiting for a connection can block, so it is moved off the calling thread.
            ThreadPool.getInstance().execute(new Runnable() {
                public void run() {

                    if (Log.isDebugEnabled()) {
                        LOG.debug("no network connection calling ensure connection in new thread");
                    }
                    if (CommunicationUtils2.ensureConnection(false, true)) {
                        if (Log.isDebugEnabled()) {
                            LOG.debug("network connected after ensure connection");
                        }
                        dispatchDone();
                    } else {
                        if (Log.isDebugEnabled()) {
                            LOG.debug("no network connection even after ensure connection");
                        }
                        // When no connection can be made, the flow never runs and the user stays
                        // on the current screen with an error.
                        ErrorUtils.showLongNetworkError("BookWizardRecommendationsScreen", SOURCE_NAME);
                    }
                }

            }, ENSURE_CONNECTION_THREAD_NAME);
            profiler.dump();
        }
    }

    /**
     * Routes to the flow for key; in KU mode the action and a counter are recorded before any
     * borrowing starts.
     */
    private void dispatchDone() {
        switch (key) {
            case MODE_RECOMMENDATIONS:
                handleRecommendationsDone();
                break;
                
            case MODE_KU_BOOKS:
                ReadingStreams.recordAction("BookWizardKuBooksScreen", "DoneClicked");
                DeviceMetricsCapture.recordCounter("BookWizardKUDownloadsDoneAction", "KUDownloadsDoneAction", 1);
                handleKuBooksDone();
                break;
                
            default:
                return;
        }
    }
    
    /**
     * Borrows the KU books marked for download, or asks the user when none is marked.
     */
    private void handleKuBooksDone() {
        // Any exception thrown on this thread is only logged; failures inside the borrow worker
        // are handled inside that worker.
        try {
            List books = filterMarkedBooks(recommendedSamples);
            int selection = 0;
            
            // handle the case when no book is selected
            if (books.isEmpty()) {
                // The selection is compared with 0: when the dialog returns 0, the wizard moves on
                // with the empty list and nothing is borrowed or sent to Grok. Any other answer
                // falls through with the empty list, so borrowKuBooks' worker returns at once
                // without navigating, while Grok data is still sent.
                if (selection == showNoBookSelectedDialog()) {
                    navigateNext(books);
                    // cancel cover download thread
                    CoverImageDownloader.getInstance().cancelAllDownloads();
                    return;
                }
            } else {
                // here we will show progress as download process will start
                showProgressDialog();
            }
            
            // Double-brace HashMap subclass built inline to carry one metadata entry; books must
            // be effectively final for the anonymous class to read it.
            ReadingStreams.recordMetadata("BookWizardKuBooksScreen", new HashMap() {
                {
                    put("KUBooksMarkedForDownloadCount", new Integer(books.size()));
                }
            });
            DeviceMetricsCapture.recordValue("BookWizardKUDownloadsDoneAction", "TotalBooksMarkedForDownloadCount",
                    books.size());

            // Borrowing runs asynchronously, so this returns at once and the Grok send and
            // cover-download cancel below run while borrowing is still under way.
            borrowKuBooks(books);
            // In KU mode sendDataToGrok sends only the genres, so passing no books loses nothing.
            sendGrokDataOnly();
            // cancel cover download thread
            CoverImageDownloader.getInstance().cancelAllDownloads();
        } catch (Exception ex) {
            LOG.error("Error occurred in Launching Home screen", ex);
        }
    }

    /**
     * The dialog call is bracketed by startDialog and endDialog so that ReadingStreams records its
     * display; the chosen option is returned unchanged to the caller.
     */
    private int showNoBookSelectedDialog() {
        ResourceBundle res = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.DownloadsResources");
        //Adding RS for the diaog appearing for the bookwizard
        ReadingStreams.startDialog("BookWizardNoBookSelectedWarningDialog");
        int option = ConfirmationDialog.showDialog(BookWizardBooklet.getInstance().getName(),
                res.getString("downloads.ConfirmationDialog.message"),
                res.getString("downloads.ConfirmationDialog.title"), 2);
        //Removing RS for the diaog appearing for the bookwizard
        ReadingStreams.endDialog("BookWizardNoBookSelectedWarningDialog");
        return option;
    }

    /**
     * Builds and posts a modal-style progress dialog holding only a padding strut and the spinner;
     * it is closed later by the borrow worker, not here.
     */
    private void showProgressDialog() {
        ResourceBundle res = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.DownloadsResources");
        progressDialog = new KDialog(BookWizardBooklet.getInstance().getName()) {
            public String getWindowId() {
                return PROGRESS_DIALOG_ID;
            }
        };

        progressDialog.setTitle(res.getString("downloads.progressDialog.title"));
        progressDialog.setDialogBounds((Dimension) res.getObject("downloads.progressDialog.dimension"));
        progressDialog.setTitleBarEnabled(true);
        // With the close icon disabled, the dialog can be dismissed only through closeDialog in
        // borrowKuBooks.
        progressDialog.setCloseIconButtonEnabled(false);

        progressDialog.getContentPane().setLayout(new BoxLayout(progressDialog.getContentPane(), BoxLayout.Y_AXIS));
        // Padding height is read from the resource bundle as an Integer and turned into a vertical
        // strut above the spinner.
        progressDialog.getContentPane().add(
                Box.createVerticalStrut(((Integer) res.getObject("downloads.progressDialog.spinner.componentPadding"))
                        .intValue()));
        progressSpinner = createSpinner();
        progressDialog.getContentPane().add(progressSpinner);

        progressDialog.postDialog();
    }
    
    /**
     * Spinner size values come from LoadingResources rather than DownloadsResources, so it matches
     * the size of the loading panel's spinner.
     */
    private ProgressSpinner createSpinner() {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.LoadingResources");
        ProgressSpinner spinner = new ProgressSpinner(SPINNER_RING_SIZE);
        spinner.setRingHeight(((Integer)resourceBundle.getObject("LoadingPanel.progress.spinner.height")).intValue());
        spinner.setSpinnerGap(((Integer)resourceBundle.getObject("LoadingPanel.progress.spinner.gap")).intValue());
        spinner.setPreferredSize((Dimension)resourceBundle.getObject("LoadingPanel.progress.spinner.size"));
        spinner.setName(SPINNER_NAME);
        // Started before it is added, so it is already animating when the dialog posts.
        spinner.start();
        
        AccessibleUtils.addAccessDataEntry(spinner, "accessible", Boolean.TRUE);
        AccessibleUtils.addAccessDataEntry(spinner, "aria-label", "");
        
        return spinner;
    }

    /**
     * Counts are taken before filtering so metrics can report both the total shown and the number
     * marked. For example, 5 recommended with 2 marked and 3 want-to-read with 1 marked record
     * totals 5 and 3, downloads 2 and 1, and a combined download count of 3.
     */
    private void handleRecommendationsDone() {
        Profiler profiler = new Profiler("LoadGrokActivateView", LogUtil.PERF_LOG);
        try {
            final int recommendedCount = recommendedSamples.size();
            final int wantToReadCount = wantToReadSamples.size();
            // Filtering overwrites the fields, so after this step the instance holds only the
            // marked books.
            recommendedSamples = filterMarkedBooks(recommendedSamples);
            wantToReadSamples = filterMarkedBooks(wantToReadSamples);
            ReadingStreams.recordActionWithMetadata("BookWizardRecommendationsScreen",
                    "RecommendationsScreenDoneClicked", new HashMap() {
                {
                    put("RecommendedSamplesDownloadedCount", new Integer(recommendedSamples.size()));
                    put("WantToReadSamplesDownloadedCount", new Integer(wantToReadSamples.size()));
                    put("TotalRecommendedSamplesCount", new Integer(recommendedCount));
                    put("TotalWantToReadSamplesCount", new Integer(wantToReadCount));
                }
            });

            DeviceMetricsCapture.recordValue("BookWizardDownloadsNextAction", "RecommendedSamplesDownloadedCount",
                    recommendedSamples.size());
            DeviceMetricsCapture.recordValue("BookWizardDownloadsNextAction", "WantToReadSamplesDownloadedCount",
                    wantToReadSamples.size());
            DeviceMetricsCapture.recordValue("BookWizardDownloadsNextAction", "TotalSamplesDownloadCount",
                    recommendedSamples.size() + wantToReadSamples.size());
            DeviceMetricsCapture.recordValue("BookWizardDownloadsNextAction", "TotalRecommendedSamplesCount",
                    recommendedCount);
            DeviceMetricsCapture.recordValue("BookWizardDownloadsNextAction", "TotalWantToReadSamplesCount",
                    wantToReadCount);
            
            DeviceMetricsCapture.recordValue("BookWizardDownloadsNextAction", "TotalGenresSelectedCount",
                    UserInteractedData.getInstance().getSampleBookCount());
            DeviceMetricsCapture.recordValue("BookWizardDownloadsNextAction", "TotalStarRatedBooksCount",
                    UserInteractedData.getInstance().countBooksWithValue());
            DeviceMetricsCapture.recordValue("BookWizardDownloadsNextAction", "TotalWantToReadBooksCount",
                    UserInteractedData.getInstance().countFlaggedBooks());
            DeviceMetricsCapture.recordValue("BookWizardDownloadsNextAction", "TotalInteractedBooksCount",
                    UserInteractedData.getInstance().getBookCount());
            // Want-to-read samples go first, then recommended ones, so [W1] and [R1, R2] give [W1,
            // R1, R2]; this order is used for the to-do items, the sample requests and the Grok
            // sample data. Downloads, the Grok send and the screen change then start in that
            // order, with the first two running on their own workers.
            List books = new ArrayList();
            if (wantToReadSamples != null && !wantToReadSamples.isEmpty()) {
                books.addAll(wantToReadSamples);
            }
            if (recommendedSamples != null && !recommendedSamples.isEmpty()) {
                books.addAll(recommendedSamples);
            }
                   
            // first set up sample downloads.
            sendSamples(books);

            // send grok data
            sendDataToGrok(books);

            // second, show the activate view.
            navigateNext(books);

            // cancel cover download thread
            CoverImageDownloader.getInstance().cancelAllDownloads();
            
            // Reached only on success; when an exception is thrown the profile is not dumped and
            // an unexpected-error message is shown instead.
            profiler.dump();
        } catch (Exception ex) {
            LOG.error("Error occurred in Launching the Grok Activate or Home screen", ex);
            ErrorUtils.showUnexpectedError("BookWizardRecommendationsScreen", SOURCE_NAME);
        }
    }

    /**
     * Schedule actual IL sample downloads
     */
    private void sendSamples(final List books) {
        // The service is looked up on the calling thread and captured for the worker.
        final OneClickPurchaseService oneClickService = BookWizardBooklet
                .getInstance().getBookletContext().getService(OneClickPurchaseService.class);

        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                if (books == null || books.isEmpty()) {
                    return;
                }
                // send to todo along with required information.

                for (Iterator i = books.iterator(); i.hasNext();) {
                    BWBook book = (BWBook) i.next();

                    if (book == null) {
                        continue;
                    }
                    if (Log.isDebugEnabled()) {
                        LOG.logMessage(ASIN_LOG_MESSAGE, new String[] { book.getASIN() }, null);
                    }

                    ToDoItem item = new ToDoItem(book, DownloadPayload.TYPE_EBSP);
                    sendTodoItem(item);
                }
                for (Iterator it = books.iterator(); it.hasNext();) {
                    BWBook item = (BWBook) it.next();

                    if (item == null) {
                        continue;
                    }
                    // A failed request is logged and the loop moves on to the next book; its to-do
                    // item was already posted in the first pass.
                    if (!oneClickService.sendSample(item.getASIN(), false)) {
                        LOG.error("send sample failed");
                        LogUtil.logBook(LOG, item, "send sample failed");
                        continue;
                    }
                }
                // Runs after both passes whatever the individual results were.
                scheduleToDo();
            }
        }, SAMPLES_THREAD_NAME);
    }

    /**
     * Borrow the marked KU books and schedule their downloads
     */
    private void borrowKuBooks(final List books) {
        // Filled only by the worker thread and read later in that same thread, including by the
        // metadata map below.
        final ArrayList borrowedBooks = new ArrayList();
        
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                // Returns before touching the dialog fields, which are null when no book was
                // marked.
                if (books == null || books.isEmpty()) {
                    return;
                }
                // These two flags select the outcome after the loop: only failures shows an error
                // and the pay-off screen, a mix shows a partial-download error, and only successes
                // shows no error.
                boolean gotAnyFailure = false;
                boolean gotAnySuccess = false;
                LOG.info("Books count for download " + books.size());
                // send to todo along with required information.

                for (Iterator i = books.iterator(); i.hasNext();) {
                    BWBook book = (BWBook) i.next();

                    if (book == null) {
                        continue;
                    }
                    if (Log.isDebugEnabled()) {
                        LOG.logMessage(ASIN_LOG_MESSAGE, new String[] { book.getASIN() }, null);
                    }

                    // Each book is borrowed in turn, one request at a time.
                    KUBookBorrowRequest borrowRequest = new KUBookBorrowRequest(book);
                    try {
                        // A false result marks a failure but the loop goes on. Any thrown
                        // exception ends the loop, so the books after it are not tried. For
                        // example, with [A, B, C], if B returns false then A and C can still be
                        // borrowed, but if B times out then C is never tried.
                        if (borrowRequest.borrow()) {
                            borrowedBooks.add(book);
                            gotAnySuccess = true;
                        } else {
                            LOG.error("Book borrow failed");
                            gotAnyFailure = true;
                        }
                    } catch (InterruptedException e) {
                        LOG.warning("network call to borrow KU books got interrupted", e);
                        progressSpinner.stop();
                        progressDialog.closeDialog();
                        gotAnyFailure = true;
                        break;
                    } catch (ExecutionException e) {
                        LOG.warning("network call to borrow KU books got unexpected error", e);
                        progressSpinner.stop();
                        progressDialog.closeDialog();
                        gotAnyFailure = true;
                        break;
                    } catch (TimeoutException e) {
                        LOG.warning("network call to borrow KU books got timed out", e);
                        progressSpinner.stop();
                        progressDialog.closeDialog();
                        gotAnyFailure = true;
                        break;
                    } catch (KindleUnlimitedServiceException e) {
                        LOG.warning("unable to connect to network while borrowing KU books", e);
                        progressSpinner.stop();
                        progressDialog.closeDialog();
                        gotAnyFailure = true;
                        break;
                    } catch (Exception e) {
                        LOG.warning("unexpected error happened while borrowing KU books", e);
                        progressSpinner.stop();
                        progressDialog.closeDialog();
                        gotAnyFailure = true;
                        break;
                    }
                }
                // stop showing the progress dialog as we are done with the borrow requests
                progressSpinner.stop();
                // Runs for every path that leaves the loop, including a break from a catch block.
                progressDialog.closeDialog();
                if (gotAnyFailure) {
                    if (gotAnySuccess == false) {
                        ErrorUtils.showUnexpectedError("BookWizardKuBooksScreen", SOURCE_NAME);
                        showKuPayOff();
                        return;
                    } else {
                        ErrorUtils.showPartialDownloadError("BookWizardKuBooksScreen", SOURCE_NAME);
                    }
                }
                // Also reached in the partial case, so the books that were borrowed are still
                // queued.
                LOG.info("Successful books count for download " + borrowedBooks.size());

                for (Iterator it = borrowedBooks.iterator(); it.hasNext();) {
                    BWBook item = (BWBook) it.next();

                    if (item == null) {
                        continue;
                    }
                    // Borrowed books are queued as full books (EBOK) rather than samples.
                    ToDoItem toDoItem = new ToDoItem(item, DownloadPayload.TYPE_EBOK);
                    sendTodoItem(toDoItem);
                }
                // Runs even when borrowedBooks is empty, which happens only when every book was
                // skipped as null.
                scheduleToDo();
                ReadingStreams.recordMetadata("BookWizardKuBooksScreen", new HashMap() {
                    {
                        put("KUBooksBorrowedCount", new Integer(borrowedBooks.size()));
                    }
                });
                DeviceMetricsCapture.recordValue("BookWizardKUDownloadsDoneAction", "TotalBooksDownloadCount",
                        borrowedBooks.size());
                
                // Move to the next setup screen
                navigateNext(books);
            }
        }, BOOKS_THREAD_NAME);
    }

    /**
     * Moves to the pay-off view with the user's sample-book data as its argument, in place of the
     * normal next screen.
     */
    private void showKuPayOff() {
        // navigate to the KU pay-off screen
        ViewResolverFactory.getResolver("kuPayOff").navigate(UserInteractedData.getInstance().getSampleBooks(), null);
    }

    /**
     * Sets the force-sync property to 1; a LIPC failure is logged and not rethrown, so
     * scheduleToDo goes on to schedule the task.
     */
    public void syncArchive() {
        LipcTarget target = LipcService.getInstance().getDefaultSource().getTarget(LIPC_ARCHIVE_TARGET);
        try {
            target.setProperty(FORCE_ARCHIVE_SYNC_PROPERTY, 1);
        } catch (LipcException e) {
            LOG.error("error occurred while setting the property '" + FORCE_ARCHIVE_SYNC_PROPERTY
                    + "' for lipc target - " + LIPC_ARCHIVE_TARGET, e);
        }
    }

    /**
     * Sends the item's JSON as a property value on the LIPC to-do target. A missing target or a
     * LipcException is logged and the item is dropped, so the caller's loop keeps going.
     */
    private void sendTodoItem(ToDoItem todoItem) {
        LipcTarget target = LipcService.getInstance().getDefaultSource().getTarget(LIPC_TODO_TARGET);
        if (target == null) {
            LOG.error("Lipc target for " + HANDLE_TODO_PROPERTY + " is not obtained");
            return;
        }
        try {
            target.setProperty(HANDLE_TODO_PROPERTY, todoItem.toJSONString());
        } catch (LipcException e) {
            LOG.error("Error occurred while executing lipc call", e);
        }
    }

    private void scheduleToDo() {
        BookletContext ctx = BookWizardBooklet.getInstance().getBookletContext();
        // force an archive sync before scheduling the ToDo task
        syncArchive();
        
        ToDo todo = ctx.getService(ToDo.class);
        if (todo != null) {
            todo.scheduleTask(0);
            if (Log.isDebugEnabled()) {
                LOG.debug("Successfully scheduled ToDo for sample download");
            }
        } else {
            LOG.error("Failed to schedule ToDo task");
        }
    }

    /**
     * Passing null makes sendDataToGrok skip the sample-book upload.
     */
    private void sendGrokDataOnly() {
        sendDataToGrok(null);
    }

    /**
     * send the data to grok service
     * @param books
     */
    private void sendDataToGrok(final List books) {

        // Runs on its own worker, so it may finish before or after the sample and borrow workers.
        // Any exception, including one from a missing service, is logged and the data is dropped.
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                try {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Logging genres data sending to grok");
                        LogUtil.logGenres(LOG, UserInteractedData.getInstance().getSampleBooks());
                        LOG.debug("start sending data to grok service");
                    }
                    GrokService serv = Framework.getService(GrokService.class);
                    // Genres are sent in both modes.
                    serv.sendGenres(UserInteractedData.getInstance().getSampleBooks());

                    // Interacted books and sample books are sent only in recommendations mode, and
                    // sample books only when a list was given.
                    if (key == MODE_RECOMMENDATIONS) {
                        if (Log.isDebugEnabled()) {
                            LOG.debug("Logging books data sending to grok");
                            LogUtil.logBooks(LOG, UserInteractedData.getInstance().getBooks());
                        }
                        serv.sendBooks(UserInteractedData.getInstance().getBooks());

                        if (books != null) {
                            serv.sendSampleBooks(books);
                        }
                    }

                    // The data queued above goes out in one submit call.
                    serv.submit();

                    if (Log.isDebugEnabled()) {
                        LOG.debug("completed sending data to grok service");
                    }
                } catch (Exception grokEx) {
                    LOG.error("error in sending the data to grok service", grokEx);
                }
            }
        }, GROK_THREAD_NAME);
    }

    /**
     * Shows the Grok activate view when it applies, otherwise goes home.
     */
    private void navigateNext(List books) {
        // All six conditions must hold to show the activate view. Grok is not activated, the list
        // is non-empty, the user interacted with at least one book, the upsell is enabled, demo
        // mode is off and the screen reader is off. Any failing condition goes home instead.
        GrokService grokService = Framework.getService(GrokService.class);
        if (GrokServiceImpl.GrokState.NOT_ACTIVATED.equals(grokService.getState()) && !(books.isEmpty())
                && !UserInteractedData.getInstance().getBooks().isEmpty() && BWUtil.isGrokUpsellEnabled() 
                && !DemoUtils.isDemoMode() && !BWUtil.isScreenReaderEnabled()) {
            // The same books list is handed to the activate view.
            ViewController.showView(BookWizardBooklet.getInstance(), ActivateConfig.getInstance()).setBooks(books);
        } else {
            ActionUtils.goHome(BookWizardBooklet.getInstance());
            // Going home ends the wizard, so its downloaded images are deleted in the background.
            FileUtil.deleteImagesAsync();
        }
    }

    class ToDoItem implements JSONAware {

        private static final String TODO_ITEM_KEY = "todoItem";

        private final DownloadTodo downloadTodo;

        public ToDoItem(BWBook book, String type) {
            downloadTodo = new DownloadTodo(book, type);
        }

        /*
         * (non-Javadoc)
         * @see org.json.simple.JSONAware#toJSONString()
         */
        public String toJSONString() {
            JSONObject wrapper = new JSONObject();
            // json-simple writes JSONAware values through their own toJSONString, so the
            // DownloadTodo appears as a nested object, not a string.
            wrapper.put(TODO_ITEM_KEY, downloadTodo);
            return wrapper.toJSONString();
        }
    }

    /**
     * Builds the to-do object with the keys id, topic, cookie, payload, hash and reason. The
     * cookie is a nested object, while the payload is embedded as an escaped string.
     */
    static class DownloadTodo implements JSONAware {
        private final BWBook book;
        private final DownloadPayload payload;

        private static final String ID_KEY = "id";
        private static final String TOPIC_KEY = "topic";
        /**
         * The topic is chosen by the payload type: EBSP maps to TOPIC_EBSP and EBOK maps to
         * TOPIC_EBOK.
         */
        private static final String TOPIC_EBSP = "legacy.GET.EBSP";
        private static final String TOPIC_EBOK = "legacy.GET.EBOK";
        private static final String COOKIE_KEY = "cookie";
        private static final String PAYLOAD_KEY = "payload";
        private static final String HASH_KEY = "hash";
        private static final String REASON_KEY = "reason";
        private static final String REASON_LOCAL = "Local";

        /**
         * Stays null for any type other than EBSP or EBOK, and is then serialized as null.
         */
        private String topic;
        /**
         * A single shared instance is enough because it holds no state; the customer id is looked
         * up each time it is serialized.
         */
        private static final CustomerIdentity customerIdentity = new CustomerIdentity();

        public DownloadTodo(BWBook book, String type) {
            this.book = book;
            // getName() must return non-null, because toString() is called on it here, before any
            // JSON is built.
            payload = new DownloadPayload(book.getASIN(), book.getName().toString());
            payload.setType(type);
            // Type and topic are set together from one argument, so the payload type and the to-do
            // topic always agree.
            setTopicFromSource(type);
        }
        
        public String getId() {
            return book.getASIN();
        }
        
        public String getTopic() {
            return topic;
        }
        
        private void setTopicFromSource(String type) {
            if (StringUtil.isEqual(DownloadPayload.TYPE_EBSP, type)) {
                topic = TOPIC_EBSP;
            } else if (StringUtil.isEqual(DownloadPayload.TYPE_EBOK, type)) {
                topic = TOPIC_EBOK;
            }
        }
        
        public String getPayloadJson() {
            return payload.toJSONString();
        }
        
        public String getReason() {
            return REASON_LOCAL;
        }

        /**
         * id and key both carry the ASIN, and reason is always "Local".
         */
        public String toJSONString() {
            JSONObject todo = new JSONObject();
            todo.put(ID_KEY, book.getASIN());
            todo.put(TOPIC_KEY, getTopic());
            // Written as a nested object, for example "cookie":{"customerID":"..."}.
            todo.put(COOKIE_KEY, customerIdentity);
            // DownloadPayload returns a quoted, escaped string, so the payload value is a JSON
            // string rather than an object.
            todo.put(PAYLOAD_KEY, payload);
            // Always written as "hash":null.
            todo.put(HASH_KEY, null);
            todo.put(REASON_KEY, getReason());
            return todo.toJSONString();
        }

    }

    /**
     * Produces {"customerID":...} from the registration service, reading it again on every call.
     */
    static class CustomerIdentity implements JSONAware {

        private static final String CUSTOMER_ID_KEY = "customerID";

        public String toJSONString() {
            JSONObject cookie = new JSONObject();
            cookie.put(CUSTOMER_ID_KEY, getRegistrationService().getRegistrationInfo().getCustomerId());
            return cookie.toJSONString();
        }

        private AmazonRegistrationService getRegistrationService() {
            return Framework
                    .getService(AmazonRegistrationService.class);
        }
    }

    /**
     * Download payload of a to-do item, serialized as a quoted JSON string with escaped quotes.
     */
    static class DownloadPayload implements JSONAware {

        private static final String CORRELATION_PREFIX = "Bookwizard";
        private static final String CORRELATION_PLATFORM = "APP";
        /**
         * Number of hex digits kept from the customer id hash in the correlation id.
         */
        private static final int CORRELATION_ID_LENGTH = 4;
        private static final String EMPTY = "";
        private static final String SEPARATOR = ":";

        
        // KEYS
        private static final String PRIORITY_KEY = "priority";
        /**
         * Sent as the string "1000", not as a number.
         */
        private static final String PRIORITY_VALUE = "1000";

        private static final String TYPE_KEY = "type";
        public static final String TYPE_EBSP = "EBSP";
        public static final String TYPE_EBOK = "EBOK";
        
        private static final String ACTION_KEY = "action";
        private static final String ACTION_GET = "GET";

        private static final String KEY_KEY = "key";
        private static final String CORRELATION_ID_KEY = "correlationId";

        private static final String TITLE_KEY = "title";

        // PRE-PROCESSING CHARACTER
        private static final String QUOTE = "\"";
        /**
         * Java literal for backslash followed by a quote, the two characters that replace each
         * double quote.
         */
        private static final String ESCAPED_QUOTE = "\\\"";
        private static final String BACKSLASH = "\\";
        private static final String ESCAPED_BACKSLASH = "\\\\";

        /**
         * The ASIN is used both as the payload key and inside the correlation id.
         */
        private final String asin;
        private final String title;
        /**
         * Not final, because it is set after construction through setType; until then it
         * serializes as null.
         */
        private String type;

        public DownloadPayload(String asin, String title) {
            this.asin = asin;
            this.title = title;
        }

        /*
         * (non-Javadoc)
         * @see org.json.simple.JSONAware#toJSONString()
         */
        public String toJSONString() {
            // A new correlation id is built on each call, so serializing the same payload twice
            // gives ids with different timestamps.
            JSONObject payload = new JSONObject();
            payload.put(PRIORITY_KEY, PRIORITY_VALUE);
            payload.put(TYPE_KEY, type);
            payload.put(ACTION_KEY, ACTION_GET);
            payload.put(KEY_KEY, asin);
            // When the identity service is missing, the value is null and the key is still
            // written.
            payload.put(CORRELATION_ID_KEY, buildCorrelationId());
            payload.put(TITLE_KEY, title);
            // JSONObject output has its quotes escaped and is then wrapped in quotes, so the
            // payload travels as a JSON string rather than a nested object. For example,
            // {"type":"EBSP"} becomes "{\"type\":\"EBSP\"}". Backslashes are doubled first,
            // then double quotes are escaped.
            String json = StringUtils.replaceAll(StringUtils.replaceAll(payload.toJSONString(), BACKSLASH,
                    ESCAPED_BACKSLASH), QUOTE, ESCAPED_QUOTE);
            // The outer quotes are added after escaping, so they stay unescaped and delimit the
            // whole string.
            StringBuffer jsonBuffer = new StringBuffer();
            jsonBuffer.append(QUOTE);
            jsonBuffer.append(json);
            jsonBuffer.append(QUOTE);
            return jsonBuffer.toString();
        }

        /**
         * For example, a customer id hashing to 0x1a2b3c4d gives "1A2B3C4D", which is cut to
         * "1A2B". ASIN B0001 at 12345 ms then gives "APP:Bookwizard:1A2B:B0001:12345".
         */
        private String buildCorrelationId() {
            // CORRELATION_ID =
            // "PLATFORM:PRODUCT:HASHEDCUSTOMERID:ASIN:CURRENTTIMEMILLISECOND"
            StringBuffer correlationId = new StringBuffer(CORRELATION_PLATFORM)
                    .append(SEPARATOR).append(CORRELATION_PREFIX).append(SEPARATOR);
            // Customer Id
            KindleIdentity kindleIdentity =
                Framework.getService(KindleIdentity.class);
            // The warning is logged and null is returned, so the payload carries a null
            // correlationId.
            if (kindleIdentity == null) {
                LOG.warning("Identify service is not available here. Hence returning null correlation id");
                return null;
            }
            // Uses Java's String hashCode of the customer id, in upper-case hex, so the value is
            // stable across calls for the same customer.
            String customerHashCode = Integer.toHexString(kindleIdentity.getCustomerId().hashCode())
                    .toUpperCase();
            // StringUtil.truncate shortens the hash to CORRELATION_ID_LENGTH characters with an
            // empty suffix. The ASIN and the current time are then appended, each after a colon.
            correlationId.append(StringUtil.truncate(customerHashCode, CORRELATION_ID_LENGTH, EMPTY, false))
                    .append(SEPARATOR).append(asin).append(SEPARATOR).append(
                            System.currentTimeMillis());
            return correlationId.toString();
        }

        /**
         * Called only from the DownloadTodo constructor, with the same type that picks the to-do
         * topic.
         */
        private void setType(String source) {
            type = source;
        }
    }
}
